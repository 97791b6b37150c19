// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only.
package com.github.florent37.expectanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

import com.github.florent37.expectanim.core.AnimExpectation;
import com.github.florent37.expectanim.listener.AnimationEndListener;

/** Starts an animation: every view moves to its values over the duration, then the end listeners are told. */
public class StartRunnable implements Runnable {
    private final ExpectAnim anim;

    public StartRunnable(ExpectAnim anim) {
        this.anim = anim;
    }

    @Override
    public void run() {
        List<Animator> animators = new ArrayList<>();
        for (ViewExpectation viewExpectation : anim.expectationList) {
            for (AnimExpectation expectation : viewExpectation.animExpectations) {
                animators.add(expectation.toAnimator(viewExpectation.view));
            }
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(anim.duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (AnimationEndListener listener : new ArrayList<>(anim.endListeners)) {
                    listener.onAnimationEnd(anim);
                }
            }
        });
        set.start();
    }
}
