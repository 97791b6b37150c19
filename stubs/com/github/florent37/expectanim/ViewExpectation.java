// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only.
package com.github.florent37.expectanim;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.github.florent37.expectanim.core.AnimExpectation;

/** One view of an animation and the values it is to reach. */
public class ViewExpectation {
    public final ExpectAnim expectAnim;
    public final List<AnimExpectation> animExpectations = new ArrayList<>();
    final View view;

    public ViewExpectation(ExpectAnim anim, View view) {
        this.expectAnim = anim;
        this.view = view;
    }
}
