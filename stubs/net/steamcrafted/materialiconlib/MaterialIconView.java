// Stand-in for MaterialIconView of MaterialIconLib (net.steamcrafted:materialiconlib), which no package registry
// serves. Written from this app's calls only.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that draws the chosen icon as a plain shape in the chosen colour (black until set). */
public class MaterialIconView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private MaterialDrawableBuilder.IconValue icon;

    public MaterialIconView(Context context) {
        this(context, null);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setIcon(MaterialDrawableBuilder.IconValue iconValue) {
        icon = iconValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float size = Math.min(getWidth() - left - getPaddingRight(), getHeight() - top - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = left + size / 2;
        float cy = top + size / 2;
        paint.setStrokeWidth(size / 10);
        // Each icon is a rough shape drawn by hand (two crossed lines, or a circle around a filled
        // triangle), not the Material Design glyph that MaterialIconLib renders from its icon
        // font; any other value draws nothing.
        switch (icon) {
            case CLOSE: {
                float half = size * 0.3f;
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
                canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
                break;
            }
            case PLAY_CIRCLE_OUTLINE: {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, size * 0.42f, paint);
                float half = size * 0.18f;
                path.reset();
                path.moveTo(cx - half * 0.7f, cy - half);
                path.lineTo(cx + half, cy);
                path.lineTo(cx - half * 0.7f, cy + half);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
                break;
            }
            default:
                break;
        }
    }
}
