/*
 * MediaPlayer error listener for the ads fragment that logs the error codes, shows a long toast
 * and closes the fragment's progress dialog.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final AdsFragment adsFragment;

    public VideoErrorListener(AdsFragment adsFragment) {
        this.adsFragment = adsFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("errrrr", "" + what + "-" + extra);
        Toast.makeText(this.adsFragment.getActivity(), "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u0645\u06a9\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634 \u062a\u0628\u0644\u06cc\u063a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", Toast.LENGTH_LONG).show();
        // Both paths return true, which marks the error as handled, so MediaPlayer does not call
        // its completion listener. A failed dismiss is ignored.
        try {
            this.adsFragment.progressDialog.dismiss();
            return true;
        } catch (Exception e) {
            return true;
        }
    }
}
