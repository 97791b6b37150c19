// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.g.b.a.*).
package c.g.b.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

/** Starts an animation: every view moves to its values over the duration, then the end listeners are told. */
public class b_2 implements Runnable {
    private final c_2 anim;

    public b_2(c_2 anim) {
        this.anim = anim;
    }

    @Override
    public void run() {
        List<Animator> animators = new ArrayList<>();
        for (e_2 viewExpectation : anim.a) {
            for (c.g.b.a.f.a_2 expectation : viewExpectation.e) {
                animators.add(expectation.a(viewExpectation.view));
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(anim.j);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (c.g.b.a.g.a_2 listener : new ArrayList<>(anim.g)) {
                    listener.a(anim);
                }
            }
        });
        set.start();
    }
}
