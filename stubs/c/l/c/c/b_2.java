// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.l.*).
package c.l.c.c;

/** Orientation of an indicator; the app only compares with HORIZONTAL, the one a_2.b() returns. */
public enum b_2 {
    HORIZONTAL
}
