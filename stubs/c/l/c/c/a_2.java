// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.l.*).
package c.l.c.c;

/**
 * Indicator data: {@code c_4} dot radius, {@code d} padding between dots, {@code e} left padding,
 * {@code f} top padding, {@code i} stroke width, {@code s} dot count (all px). Animation type and
 * orientation are the library's defaults; nothing in the app changes them.
 */
public class a_2 {
    public int c_4;
    public int d;
    public int e;
    public int f;
    public int i;
    public int s;

    /** The animation type: always the default, none. */
    public c.l.b.d.a_2 a() {
        return c.l.b.d.a_2.NONE;
    }

    /** The orientation: always the default, horizontal. */
    public b_2 b() {
        return b_2.HORIZONTAL;
    }
}
