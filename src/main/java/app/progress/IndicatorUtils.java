/*
 * Computes pixel positions of the dots in a page indicator from its count, radius, stroke and
 * padding. getCoordinate picks the axis by orientation and calls getXCoordinate or getYCoordinate.
 * Those use dotCenterPosition along the main axis and a radius-based offset on the cross axis,
 * then add the left or top padding. dpToPixels converts density-independent units with the system
 * display metrics.
 */
package app.progress;

import android.content.res.Resources;
import android.util.TypedValue;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public final class IndicatorUtils {
    /**
     * Walks the dots from the start. Each dot spans stroke/2 + radius on each side of its center,
     * with padding between dots. Example: radius 6, stroke 2, padding 4 give a step of 7, so dot 0
     * centers at 7 and dot 1 at 7+7+4+7=25. A position outside 0..count-1 returns the coordinate
     * past the last dot and its padding, plus radius*2 for DROP.
     */
    public static int dotCenterPosition(Indicator indicator, int position) {
        int coordinate = 0;
        int count = indicator.count;
        int radius = indicator.radius;
        int stroke = indicator.stroke;
        int padding = indicator.padding;
        for (int index = 0; index < count; index++) {
            int step = (stroke / 2) + radius;
            int center = coordinate + step;
            if (position == index) {
                return center;
            }
            coordinate = center + step + padding;
        }
        return indicator.getAnimationType() == AnimationType.DROP ? coordinate + (radius * 2) : coordinate;
    }

    public static int getXCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int x;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            x = dotCenterPosition(indicator, position);
        } else {
            // The cross axis sits one radius in, or three for DROP, e.g. radius 6 gives 18; a null
            // indicator yields 0 instead.
            x = indicator.radius;
            if (indicator.getAnimationType() == AnimationType.DROP) {
                x *= 3;
            }
        }
        return x + indicator.paddingLeft;
    }

    public static int getYCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        int y;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            y = indicator.radius;
            if (indicator.getAnimationType() == AnimationType.DROP) {
                y *= 3;
            }
        } else {
            y = dotCenterPosition(indicator, position);
        }
        return y + indicator.paddingTop;
    }

    public static int dpToPixels(int dp) {
        // The result is truncated toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }
        // Horizontal indicators give the x coordinate, and others the y coordinate.
        return indicator.getOrientation() == Orientation.HORIZONTAL ? getXCoordinate(indicator, position) : getYCoordinate(indicator, position);
    }
}
