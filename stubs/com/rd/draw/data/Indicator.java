// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no package registry serves.
// Written from this app's calls only.
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

/**
 * Indicator data: dot radius, padding between dots, left padding, top padding, stroke width and
 * dot count (all px). Animation type and
 * orientation are the library's defaults; nothing in the app changes them.
 */
public class Indicator {
    public int radius;
    public int padding;
    public int paddingLeft;
    public int paddingTop;
    public int stroke;
    public int count;

    /** The animation type: always the default, none. */
    public AnimationType getAnimationType() {
        return AnimationType.NONE;
    }

    /** The orientation: always the default, horizontal. */
    public Orientation getOrientation() {
        return Orientation.HORIZONTAL;
    }
}
