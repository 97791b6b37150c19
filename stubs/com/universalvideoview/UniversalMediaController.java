// Stand-in for UniversalMediaController (com.linsea:universalvideoview), which no package registry serves.
// Written from this app's calls only.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Overlay of a UniversalVideoView: shows the loading view while the video loads; a tap pauses or resumes.
 */
public class UniversalMediaController extends FrameLayout {
    private View loadingView;
    private boolean loading;
    private UniversalVideoView player;

    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view shown in the middle while the video loads. */
    public void setOnLoadingView(View view) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setVisibility(loading ? VISIBLE : GONE);
        }
    }

    void attach(UniversalVideoView videoView) {
        player = videoView;
        showLoading();
    }

    void showLoading() {
        loading = true;
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    void hideLoading() {
        loading = false;
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (player == null || loading) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
