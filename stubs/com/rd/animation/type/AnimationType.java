// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no package registry serves.
// Written from this app's calls only.
package com.rd.animation.type;

/** Animation type of an indicator: NONE, the default Indicator.getAnimationType() returns; the app compares with DROP. */
public enum AnimationType {
    NONE,
    DROP
}
