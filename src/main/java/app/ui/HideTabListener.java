/*
 * Animation end callback that sets MainActivity's static splash view to GONE, so it no longer
 * takes layout space. The constructor argument is not stored.
 */
package app.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.github.florent37.expectanim.listener.AnimationEndListener;
import com.github.florent37.expectanim.ExpectAnim;

public class HideTabListener implements AnimationEndListener {
	public HideTabListener(Tab_home homeTab) {
	}

	@Override
	public void onAnimationEnd(ExpectAnim status) {
		MainActivity.splashView.setVisibility(View.GONE);
	}
}
