// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only.
package com.github.florent37.expectanim.core.alpha;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.github.florent37.expectanim.core.AnimExpectation;

/** The view is to reach the given alpha. */
public class AlphaAnimExpectationValue extends AnimExpectation {
    private final float alpha;

    public AlphaAnimExpectationValue(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator toAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, alpha);
    }
}
