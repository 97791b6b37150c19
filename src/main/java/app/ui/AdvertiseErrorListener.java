package app.ui;

import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.Objects;

/**
 * Undoes what AdvertisePreparedListener sets up: clears the frame, restores the tab bar, resets
 * adPlaying and moves the pager to page 1.
 */
public final class AdvertiseErrorListener implements c.a.b.p.a_2 {
    public final AdsFragment owner;

    public AdvertiseErrorListener(AdsFragment owner) {
        this.owner = owner;
    }

    @Override public final void a(c.a.b.t error) {
        AdsFragment owner = this.owner;
        Objects.requireNonNull(owner);
        c.a.a.a.a_2.n(error, new StringBuilder(), "-", "get_random_advertise_er");
        owner.playButton.setVisibility(0);
        Toast.makeText(
                owner.i(),
                "خطا در ارتباط با سرور",
                1
        ).show();
        owner.videoFrame.removeAllViews();
        // 4 is INVISIBLE, so the close button keeps its layout space.
        owner.closeButton.setVisibility(4);
        owner.playButton.setVisibility(0);
        MainActivity.tabBar.setVisibility(0);
        MainActivity.mainPager.adPlaying = false;
        MainActivity.mainPager.setCurrentItem(1);
        try {
            owner.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
