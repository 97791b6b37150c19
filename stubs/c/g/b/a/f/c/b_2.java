// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.g.b.a.*).
package c.g.b.a.f.c;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** The view is to reach the given alpha. */
public class b_2 extends c.g.b.a.f.a_2 {
    private final float alpha;

    public b_2(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator a(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, alpha);
    }
}
