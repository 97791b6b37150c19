// Stand-in for UniversalVideoView (com.linsea:universalvideoview), which no package registry serves.
// Written from this app's calls only.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/** Plays through Android's VideoView and tells its UniversalMediaController when loading is over. */
public class UniversalVideoView extends VideoView {
    private UniversalMediaController controller;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(null);
        setOnErrorListener(null);
    }

    /**
     * Playback here is Android's own VideoView, and the controller only shows and hides its
     * loading view; the library's UniversalMediaController also carries play, seek and fullscreen
     * controls, none of which this stub has.
     */
    public void setMediaController(UniversalMediaController mediaController) {
        controller = mediaController;
        if (mediaController != null) {
            mediaController.attach(this);
        }
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        if (controller != null) {
            controller.showLoading();
        }
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadingDone();
                if (listener != null) {
                    listener.onPrepared(mp);
                }
            }
        });
    }

    @Override
    public void setOnErrorListener(final MediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadingDone();
                return listener != null && listener.onError(mp, what, extra);
            }
        });
    }

    private void loadingDone() {
        if (controller != null) {
            controller.hideLoading();
        }
    }

    /** Closes the player and frees it. */
    public void closePlayer() {
        stopPlayback();
        loadingDone();
    }
}
