/*
 * Handles the random advertisement reply. It parses the JSON, stores the "gift" value in
 * owner.rewardAmount, creates a new video view inside owner.videoFrame and points it at
 * "video_url". The error, prepared and completion listeners attached at the end take over playback
 * from there. A reply that cannot be parsed restores the play button, dismisses the progress
 * dialog and shows a toast.
 */
package app.ui;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.universalvideoview.UniversalVideoView;


import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import android.view.View;

public final class RandomAdvertiseListener implements Response.Listener {
    public final AdsFragment owner;

    public RandomAdvertiseListener(AdsFragment owner) {
        this.owner = owner;
    }

    @Override public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("get_random_advertise", body + "-");
        try {
            JSONObject root = new JSONObject(body);
            JSONObject data = new JSONObject(root.getString("data"));
            owner.rewardAmount = data.getString("gift");
            // The price value is discarded, but a missing field still throws and takes the catch
            // path before any view is created.
            data.getString("price");
            // Each reply builds a fresh video view and adds it to videoFrame;
            // AdvertiseErrorListener clears the frame again with removeAllViews.
            owner.videoView = new UniversalVideoView(owner.getActivity(), null);
            // Full width, natural height, centred in the frame.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            owner.videoView.setLayoutParams(layoutParams);
            owner.videoFrame.addView(owner.videoView);
            Log.e("onpreaper", "8");
            Log.e("onpreaper", "9");
            Log.e("onpreaper9", data.getString("video_url"));
            owner.videoView.setVideoPath(data.getString("video_url"));
            owner.videoView.setOnErrorListener(new VideoErrorListener(owner));
            owner.videoView.setOnPreparedListener(new AdvertisePreparedListener(owner));
            // The completion listener keeps the parsed data object.
            owner.videoView.setOnCompletionListener(new PlaybackCompletionListener(owner, data));
        } catch (JSONException e) {
            owner.playButton.setVisibility(View.VISIBLE);
            e.printStackTrace();
            try {
                owner.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            Toast.makeText(
                owner.getActivity(),
                "در حال حاضر امکان نمایش تبلیغ وجود ندارد",
                Toast.LENGTH_LONG
            ).show();
        }
    }
}
