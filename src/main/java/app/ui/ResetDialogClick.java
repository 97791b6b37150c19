package app.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ResetDialogClick implements SweetAlertDialog.OnSweetClickListener {
	public final AdsFragment fragment;

	public ResetDialogClick(AdsFragment adsFragment) {
		this.fragment = adsFragment;
	}

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		// Restores the screen after an ad: clears the ad views, shows the start button and bottom
		// bar again, unlocks swiping, and moves to page 1.
		dialog.dismiss();
		fragment.videoFrame.removeAllViews();
		fragment.closeButton.setVisibility(View.INVISIBLE);
		fragment.playButton.setVisibility(View.VISIBLE);
		MainActivity.tabBar.setVisibility(View.VISIBLE);
		MainActivity.mainPager.swipeLocked = Boolean.FALSE;
		MainActivity.mainPager.setCurrentItem(1);
	}
}
