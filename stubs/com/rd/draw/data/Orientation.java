// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no package registry serves.
// Written from this app's calls only.
package com.rd.draw.data;

/** Orientation of an indicator; the app only compares with HORIZONTAL, the one Indicator.getOrientation() returns. */
public enum Orientation {
    HORIZONTAL
}
