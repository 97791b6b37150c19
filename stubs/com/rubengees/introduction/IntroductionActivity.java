package com.rubengees.introduction;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.m.a.n_2;
import c.m.a.s.b_2;

import java.util.ArrayList;

/**
 * Stand-in for the Introduction library's IntroductionActivity (com.rubengees.introduction), not
 * served by any registry. Shows the slides it gets in the Intent ("introduction_slides"), one at a
 * time: image, title and description on the slide's colour, with a next button that reads "Done"
 * on the last slide. Done ends it with RESULT_OK. It honours "introduction_show_previous_button",
 * "introduction_show_indicator", "introduction_skip_string" (a skip button when set; skipping ends
 * with RESULT_CANCELED), "introduction_allow_back_press", "introduction_orientation" (0 portrait,
 * 1 landscape, otherwise both) and "introduction_style" (c.m.a.s.b_2: translucent status bar).
 */
public class IntroductionActivity extends Activity {

    private ArrayList<n_2> slides;
    private int position;
    private boolean showPrevious;
    private boolean showIndicator;
    private boolean allowBackPress;
    private String skipText;

    private LinearLayout page;
    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView indicatorView;
    private Button previousButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slides = getIntent().getParcelableArrayListExtra("introduction_slides");
        if (slides == null) {
            slides = new ArrayList<>();
        }
        showPrevious = getIntent().getBooleanExtra("introduction_show_previous_button", true);
        showIndicator = getIntent().getBooleanExtra("introduction_show_indicator", true);
        allowBackPress = getIntent().getBooleanExtra("introduction_allow_back_press", true);
        skipText = getIntent().getStringExtra("introduction_skip_string");
        int orientation = getIntent().getIntExtra("introduction_orientation", 2);
        if (orientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getIntent().getSerializableExtra("introduction_style") instanceof b_2) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("introduction_position", 0);
        }

        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);
        page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setPadding(pad, pad, pad, pad);

        imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        int imageSize = (int) (200 * density);
        page.addView(imageView, new LinearLayout.LayoutParams(imageSize, imageSize));

        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(24);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, pad, 0, pad / 2);
        page.addView(titleView, wide());

        descriptionView = new TextView(this);
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setTextSize(16);
        descriptionView.setTextColor(Color.WHITE);
        page.addView(descriptionView, wide());

        indicatorView = new TextView(this);
        indicatorView.setGravity(Gravity.CENTER);
        indicatorView.setTextColor(Color.WHITE);
        indicatorView.setPadding(0, pad, 0, 0);
        page.addView(indicatorView, wide());

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, pad, 0, 0);
        page.addView(buttons, wide());

        previousButton = new Button(this);
        previousButton.setText("Previous");
        previousButton.setOnClickListener(v -> show(position - 1));
        buttons.addView(previousButton);

        if (skipText != null) {
            Button skipButton = new Button(this);
            skipButton.setText(skipText);
            skipButton.setOnClickListener(v -> {
                setResult(RESULT_CANCELED);
                finish();
            });
            buttons.addView(skipButton);
        }

        nextButton = new Button(this);
        nextButton.setOnClickListener(v -> {
            if (position >= slides.size() - 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                show(position + 1);
            }
        });
        buttons.addView(nextButton);

        setContentView(page);
        show(Math.min(position, Math.max(slides.size() - 1, 0)));
    }

    private void show(int index) {
        position = index;
        boolean last = index >= slides.size() - 1;
        nextButton.setText(last ? "Done" : "Next");
        previousButton.setVisibility(showPrevious && index > 0 ? View.VISIBLE : View.GONE);
        indicatorView.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        indicatorView.setText((index + 1) + " / " + slides.size());
        if (slides.isEmpty()) {
            return;
        }
        n_2 slide = slides.get(index);
        titleView.setText(slide.c != null ? slide.c : slide.d != null ? getString(slide.d) : "");
        descriptionView.setText(slide.f != null ? slide.f : slide.g != null ? getString(slide.g) : "");
        if (slide.i != null) {
            imageView.setImageResource(slide.i);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (slide.j != null) {
            page.setBackgroundColor(slide.j);
        } else if (slide.k != null) {
            page.setBackgroundColor(getResources().getColor(slide.k));
        } else {
            page.setBackgroundColor(Color.DKGRAY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("introduction_position", position);
    }

    @Override
    public void onBackPressed() {
        if (allowBackPress) {
            super.onBackPressed();
        }
    }

    private static LinearLayout.LayoutParams wide() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
