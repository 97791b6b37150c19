/*
 * On confirm, dismisses the dialog, resets the ad player UI and restores MainActivity's tab bar
 * and pager. It then reloads the profile with an authorized POST. The response goes to
 * ProfileResponseListener and errors go to NoopErrorListener.
 */
package app.ui;

import android.view.View;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;


import support.network.RequestQueues;

public final class ProfileReloadDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final AdsFragment fragment;

    public ProfileReloadDialogListener(AdsFragment adsFragment) {
        fragment = adsFragment;
    }

    @Override
    public final void onClick(SweetAlertDialog it) {
        it.dismiss();
        // Removing the video views and swapping the close button for the play button puts the ad
        // screen back in its idle state before the pager moves.
        fragment.videoFrame.removeAllViews();
        fragment.closeButton.setVisibility(View.INVISIBLE);
        fragment.playButton.setVisibility(View.VISIBLE);

        MainActivity.tabBar.setVisibility(View.VISIBLE);
        // Unlocks swiping on the main pager and then switches it to page 1.
        MainActivity.mainPager.swipeLocked = false;
        MainActivity.mainPager.setCurrentItem(1);

        String url = "https://api.tutoring.example/api/v2/profile";
        Request stringRequest = new AuthJsonRequest2(fragment, Request.Method.POST, url,
                ProfileResponseListener.INSTANCE, NoopErrorListener.INSTANCE);
        // disable response caching for this request
        stringRequest.setShouldCache(false);
        RequestQueues.newQueue(fragment.getActivity()).add(stringRequest);
    }
}
