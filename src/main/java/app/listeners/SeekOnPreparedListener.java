/*
 * When the Single screen's media is prepared, it starts video playback. It then seeks to the
 * position held in Single's static savedVideoPosition, hides the status text and clears both
 * handlers it was given.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Single;
import android.view.View;

public final class SeekOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Handler handler;
    public final Handler timerHandler;
    public final Single single;

    public SeekOnPreparedListener(Single single, Handler handler, Handler timerHandler) {
        this.single = single;
        this.handler = handler;
        this.timerHandler = timerHandler;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts before the seek, so the video resumes from the saved position rather
        // than from zero. The seek target is read at this moment, not when the listener was made.
        single.videoView.start();
        single.videoView.seekTo(Single.savedVideoPosition);
        single.videoStatusText.setVisibility(View.GONE);
        // A null token removes every pending callback and message on each handler, not just those
        // posted by one caller.
        handler.removeCallbacksAndMessages((Object) null);
        timerHandler.removeCallbacksAndMessages((Object) null);
        Log.e("seekto", "" + Single.savedVideoPosition);
    }
}
