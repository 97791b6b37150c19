// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.g.b.a.*).
package c.g.b.a;

import android.view.View;

import c.g.b.a.g.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation: {@code a} the views with their expectations, {@code b} a view to post the start on,
 * {@code c} the start delay and {@code j} the duration in ms, {@code g} the listeners told at the end.
 * The caller posts {@link b_2} after the start delay.
 */
public class c_2 {
    public final List<e_2> a = new ArrayList<>();
    public View b;
    public long c;
    public final List<a_2> g = new ArrayList<>();
    public long j = 300L;
}
