// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.g.b.a.*).
package c.g.b.a.f;

import android.animation.Animator;
import android.view.View;

/** A value a view is to reach. */
public abstract class a_2 {
    /** Makes the animator that takes the view to this value. */
    public abstract Animator a(View view);
}
