package app.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

public final class ResetDialogClick implements c.j.a.a.a.a.e_2.c_2 {
	public final AdsFragment fragment;

	public ResetDialogClick(AdsFragment adsFragment) {
		this.fragment = adsFragment;
	}

	@Override
	public final void a(c.j.a.a.a.a.e_2 dialog) {
		// Restores the screen after an ad: clears the ad views, shows the start button and bottom
		// bar again, turns off swiping, and moves to page 1.
		dialog.dismiss();
		fragment.adContainer.removeAllViews();
		fragment.adView.setVisibility(View.INVISIBLE);
		fragment.startButton.setVisibility(View.VISIBLE);
		MainActivity.bottomBar.setVisibility(View.VISIBLE);
		MainActivity.viewPager.swipeEnabled = Boolean.FALSE;
		MainActivity.viewPager.setCurrentItem(1);
	}
}
