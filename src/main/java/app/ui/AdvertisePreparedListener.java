package app.ui;

import android.media.MediaPlayer;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import android.view.View;


public final class AdvertisePreparedListener implements MediaPlayer.OnPreparedListener {
    public final AdsFragment owner;

    public AdvertisePreparedListener(AdsFragment owner) {
        this.owner = owner;
    }

    /**
     * Switches to the playing state: hides the play button and tab bar, shows the close button and
     * sets swipeLocked. AdvertiseErrorListener reverses these steps.
     */
    @Override public final void onPrepared(MediaPlayer mp) {
        Log.e("onpreaper", "1");
        // Any dismiss failure is ignored so that playback setup still goes ahead.
        try {
            owner.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        owner.videoView.setVisibility(View.VISIBLE);
        owner.playButton.setVisibility(View.GONE);
        owner.videoView.start();
        MainActivity.tabBar.setVisibility(View.GONE);
        owner.closeButton.setVisibility(View.VISIBLE);
        MainActivity.mainPager.swipeLocked = true;
    }
}
