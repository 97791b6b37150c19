// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only.
package com.github.florent37.expectanim;

import android.view.View;

import com.github.florent37.expectanim.listener.AnimationEndListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation: the views with their expectations, a view to post the start on, the start delay and
 * the duration in ms, the listeners told at the end. The caller posts {@link StartRunnable} after the
 * start delay.
 */
public class ExpectAnim {
    public final List<ViewExpectation> expectationList = new ArrayList<>();
    public View anyView;
    public long startDelay;
    public final List<AnimationEndListener> endListeners = new ArrayList<>();
    public long duration = 300L;
}
