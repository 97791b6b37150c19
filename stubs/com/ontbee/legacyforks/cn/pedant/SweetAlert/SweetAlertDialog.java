package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.progress.SuccessTickAnimation;

/**
 * Stand-in for SweetAlertDialog of the legacy fork (com.ontbee.legacyforks.cn.pedant.SweetAlert),
 * not served by any registry. Written from its callers, under the names they use: type 1 error,
 * 2 success, 3 warning, 4 custom image, 5 progress. Callers set the fields before show(); the views
 * are made in onCreate and take the field values then.
 */
public class SweetAlertDialog extends Dialog {

    /** Listener of the two buttons. */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    /** Custom image view; shown for type 4. */
    public ImageView customImage;
    /** Confirm button. */
    public Button confirmButton;
    /** Cancel button listener; without one the cancel button dismisses. */
    public OnSweetClickListener cancelClickListener;
    /** Confirm button listener; without one the confirm button dismisses. */
    public OnSweetClickListener confirmClickListener;
    /** Title view. */
    public TextView titleTextView;
    /** Title text. */
    public String titleText;
    /** Confirm button text. */
    public String confirmText;
    /** Custom image for type 4. */
    public Drawable customImageDrawable;

    private final int type;
    private String contentText;
    private String cancelText;
    private TextView contentView;
    private Button cancelButton;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    /** Sets the content text, shown under the title. */
    public void setContentText(String text) {
        contentText = text;
        if (contentView != null) {
            contentView.setText(text);
            contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }

    /** Sets the cancel button text; the cancel button shows only once this is set. */
    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        if (cancelButton != null) {
            cancelButton.setText(text);
            cancelButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        int iconSize = (int) (60 * density);

        customImage = new ImageView(context);
        customImage.setVisibility(View.GONE);
        root.addView(customImage, new LinearLayout.LayoutParams(iconSize, iconSize));
        SuccessTickView tick = null;
        if (type == 4) {
            if (customImageDrawable != null) {
                customImage.setImageDrawable(customImageDrawable);
                customImage.setVisibility(View.VISIBLE);
            }
        } else if (type == 5) {
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            root.addView(progress, new LinearLayout.LayoutParams(iconSize, iconSize));
        } else if (type == 2) {
            tick = new SuccessTickView(context);
            tick.setBackground(circle(Color.rgb(0xA5, 0xDC, 0x86), density));
            root.addView(tick, new LinearLayout.LayoutParams(iconSize, iconSize));
        } else if (type == 1 || type == 3) {
            // customImage round badge: red with a cross for an error, orange with "!" for a warning.
            TextView badge = new TextView(context);
            badge.setGravity(Gravity.CENTER);
            badge.setTextSize(28);
            badge.setTextColor(Color.WHITE);
            badge.setText(type == 1 ? "\u2715" : "!");
            GradientDrawable fill = new GradientDrawable();
            fill.setShape(GradientDrawable.OVAL);
            fill.setColor(type == 1 ? Color.rgb(0xF2, 0x74, 0x74) : Color.rgb(0xF8, 0xBB, 0x86));
            badge.setBackground(fill);
            root.addView(badge, new LinearLayout.LayoutParams(iconSize, iconSize));
        }

        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextSize(19);
        titleTextView.setTextColor(Color.rgb(0x57, 0x57, 0x57));
        titleTextView.setPadding(0, pad / 2, 0, 0);
        titleTextView.setText(titleText);
        titleTextView.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        root.addView(titleTextView, wrap());

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(14);
        contentView.setTextColor(Color.rgb(0x79, 0x79, 0x79));
        contentView.setPadding(0, pad / 2, 0, 0);
        root.addView(contentView, wrap());
        setContentText(contentText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, pad, 0, 0);
        root.addView(buttons, wrap());

        cancelButton = new Button(context);
        cancelButton.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        buttons.addView(cancelButton, wrap());
        setCancelText(cancelText);

        confirmButton = new Button(context);
        confirmButton.setText(confirmText != null ? confirmText : "OK");
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        // customImage progress dialog has no confirm button.
        confirmButton.setVisibility(type == 5 ? View.GONE : View.VISIBLE);
        buttons.addView(confirmButton, wrap());

        setContentView(root);

        if (tick != null) {
            // The tick draws itself in; the animation sets the arm lengths from zero.
            tick.leftRectWidth = 0;
            tick.rightRectWidth = 0;
            SuccessTickAnimation animation = new SuccessTickAnimation(tick);
            animation.setDuration(750);
            tick.startAnimation(animation);
        }
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private static GradientDrawable circle(int color, float density) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke((int) (3 * density), color);
        return ring;
    }
}
