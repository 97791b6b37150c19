package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for SuccessTickView of the SweetAlertDialog legacy fork
 * (com.ontbee.legacyforks.cn.pedant.SweetAlert), not served by any registry. Written from its
 * callers (app.progress.SuccessTickAnimation and the success dialog SweetAlertDialog): a green tick
 * made of a short left arm and a long right arm whose lengths the animation sets.
 */
public class SuccessTickView extends View {

    /** Final length of the left arm. */
    public float constLeftRectWidth;
    /** Final length of the right arm. */
    public float constRightRectWidth;
    /** Shortest the left arm gets while it shrinks back. */
    public float minLeftRectWidth;
    /** Longest the right arm gets. */
    public float maxRightRectWidth;
    /** Longest the left arm gets while it grows. */
    public float maxLeftRectWidth;
    /** Current length of the left arm. */
    public float leftRectWidth;
    /** Current length of the right arm. */
    public float rightRectWidth;
    /** True while the left arm is growing. */
    public boolean leftRectGrowMode;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuccessTickView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        constLeftRectWidth = 14 * density;
        constRightRectWidth = 26 * density;
        minLeftRectWidth = 4 * density;
        maxRightRectWidth = 30 * density;
        maxLeftRectWidth = 20 * density;
        // Without an animation the whole tick shows.
        leftRectWidth = constLeftRectWidth;
        rightRectWidth = constRightRectWidth;
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (60 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both arms start at the bottom point of the tick and rise at 45 degrees.
        float diagonal = (float) Math.sqrt(0.5);
        float bottomX = getWidth() / 2f - 5 * density;
        float bottomY = getHeight() / 2f + 9 * density;
        if (leftRectWidth > 0) {
            canvas.drawLine(bottomX, bottomY, bottomX - leftRectWidth * diagonal, bottomY - leftRectWidth * diagonal, paint);
        }
        if (rightRectWidth > 0) {
            canvas.drawLine(bottomX, bottomY, bottomX + rightRectWidth * diagonal, bottomY - rightRectWidth * diagonal, paint);
        }
    }
}
