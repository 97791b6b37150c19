// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only.
package com.github.florent37.expectanim.listener;

import com.github.florent37.expectanim.ExpectAnim;

/** Told when an animation has ended. */
public interface AnimationEndListener {
    void onAnimationEnd(ExpectAnim anim);
}
