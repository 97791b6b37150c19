// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.l.*).
package c.l.b.d;

/** Animation type of an indicator: NONE, the default c.l.c.c.a_2.a() returns; the app compares with DROP. */
public enum a_2 {
    NONE,
    DROP
}
