package app.ui;

import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;


import app.util.ApiUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

/**
 * Undoes what AdvertisePreparedListener sets up: clears the frame, restores the tab bar, resets
 * swipeLocked and moves the pager to page 1.
 */
public final class AdvertiseErrorListener implements Response.ErrorListener {
    public final AdsFragment owner;

    public AdvertiseErrorListener(AdsFragment owner) {
        this.owner = owner;
    }

    @Override public final void onErrorResponse(VolleyError error) {
        ApiUtils.logError(error, new StringBuilder(), "-", "get_random_advertise_er");
        owner.playButton.setVisibility(View.VISIBLE);
        Toast.makeText(
                owner.getActivity(),
                "خطا در ارتباط با سرور",
                Toast.LENGTH_LONG
        ).show();
        owner.videoFrame.removeAllViews();
        // The close button keeps its layout space.
        owner.closeButton.setVisibility(View.INVISIBLE);
        owner.playButton.setVisibility(View.VISIBLE);
        MainActivity.tabBar.setVisibility(View.VISIBLE);
        MainActivity.mainPager.swipeLocked = false;
        MainActivity.mainPager.setCurrentItem(1);
        try {
            owner.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
