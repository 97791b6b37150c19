package app.progress;

import android.content.res.Resources;
import android.util.TypedValue;

public final class IndicatorUtils {
    /**
     * Each dot spans step = stroke/2 + radius on each side of its center, and centers are 2*step +
     * padding apart. For example, radius 6, stroke 4 and padding 8 give centers 8, 32 and 56.
     */
    public static int dotCenterPosition(c.l.c.c.a_2 indicator, int position) {
        int coordinate = 0;
        int count = indicator.s;
        int radius = indicator.c_4;
        int stroke = indicator.i;
        int padding = indicator.d;
        for (int index = 0; index < count; index++) {
            int step = (stroke / 2) + radius;
            int center = coordinate + step;
            if (position == index) {
                return center;
            }
            coordinate = center + step + padding;
        }
        // A position outside 0..count-1 yields the full run including trailing padding; DROP adds
        // a further 2*radius.
        return indicator.a() == c.l.b.d.a_2.DROP ? coordinate + (radius * 2) : coordinate;
    }

    public static int measureWidth(c.l.c.c.a_2 indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int x;
        if (indicator.b() == c.l.c.c.b_2.HORIZONTAL) {
            x = dotCenterPosition(indicator, position);
        } else {
            x = indicator.c_4;
            if (indicator.a() == c.l.b.d.a_2.DROP) {
                // DROP triples the cross-axis size.
                x *= 3;
            }
        }
        return x + indicator.e;
    }

    public static int measureHeight(c.l.c.c.a_2 indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int y;
        if (indicator.b() == c.l.c.c.b_2.HORIZONTAL) {
            y = indicator.c_4;
            if (indicator.a() == c.l.b.d.a_2.DROP) {
                y *= 3;
            }
        } else {
            y = dotCenterPosition(indicator, position);
        }
        return y + indicator.f;
    }

    public static int dpToPixels(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; the result is truncated toward zero.
        return (int) TypedValue.applyDimension(1, (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int measureSize(c.l.c.c.a_2 indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        // Horizontal indicators are measured by width, and others by height.
        return indicator.b() == c.l.c.c.b_2.HORIZONTAL ? measureWidth(indicator, position) : measureHeight(indicator, position);
    }
}
