// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.g.b.a.*).
package c.g.b.a;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One view of animation {@code a} and the values {@code e} it is to reach. */
public class e_2 {
    public final c_2 a;
    public final List<c.g.b.a.f.a_2> e = new ArrayList<>();
    final View view;

    public e_2(c_2 anim, View view) {
        this.a = anim;
        this.view = view;
    }
}
