package com.rubengees.introduction;

import android.app.Activity;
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

import java.util.ArrayList;

/**
 * Stand-in for the Introduction library's IntroductionActivity (com.rubengees.introduction), not
 * served by any registry. Shows the slides it gets in the Intent ("introduction_slides"), one at a
 * time: image, title and description on the slide's colour, with a next button that reads "Done"
 * on the last slide. Done ends it with RESULT_OK. The app's one caller
 * (app.listeners.IntroResponseListener) always asks for the same things, so this does just those:
 * a previous button from the second slide on, the "n / total" indicator, no skip button, the back
 * key ignored, any orientation, and the translucent status bar of its style (TranslucentStyle).
 */
public class IntroductionActivity extends Activity {

    private ArrayList<Slide> slides;
    private int position;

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
        // The caller never sends an empty list (it throws before starting this).
        slides = getIntent().getParcelableArrayListExtra("introduction_slides");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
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
        show(position);
    }

    private void show(int index) {
        position = index;
        boolean last = index >= slides.size() - 1;
        nextButton.setText(last ? "Done" : "Next");
        previousButton.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        indicatorView.setText((index + 1) + " / " + slides.size());
        Slide slide = slides.get(index);
        titleView.setText(slide.title);
        descriptionView.setText(slide.description);
        imageView.setImageResource(slide.imageResource);
        page.setBackgroundColor(getResources().getColor(slide.colorResource));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("introduction_position", position);
    }

    @Override
    public void onBackPressed() {
        // The caller does not allow leaving the introduction with the back key.
    }

    private static LinearLayout.LayoutParams wide() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
