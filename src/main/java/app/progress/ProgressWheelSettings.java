/*
 * Holds a progress wheel's drawing settings, read from app resources at construction: a bar width
 * one pixel wider than the circle-width dimension, the success stroke color, and the circle
 * radius.
 */
package app.progress;

import android.content.Context;

import com.pelsatec.amoozeshmelli.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressWheelSettings {
    public int barColor;
    public int barWidth;
    public int circleRadius;
    public float progress;
    public ProgressWheel progressWheel;

    public ProgressWheelSettings(Context context) {
        this.barWidth = context.getResources().getDimensionPixelSize(R.dimen.common_circle_width) + 1;
        this.barColor = context.getResources().getColor(R.color.success_stroke_color);
        this.progress = -1.0f;
        this.circleRadius = context.getResources().getDimensionPixelOffset(R.dimen.progress_circle_radius);
    }
}
