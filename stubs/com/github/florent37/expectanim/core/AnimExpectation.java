// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only.
package com.github.florent37.expectanim.core;

import android.animation.Animator;
import android.view.View;

/** A value a view is to reach. */
public abstract class AnimExpectation {
    /** Makes the animator that takes the view to this value. */
    public abstract Animator toAnimator(View view);
}
