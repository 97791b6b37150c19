/*
 * When the ad video finishes playing, asks the fragment to fetch the ad whose id comes from the
 * JSON item given at construction.
 */
package app.ui;

import android.media.MediaPlayer;


import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AdsFragment fragment;
    public final JSONObject item;

    public PlaybackCompletionListener(AdsFragment adsFragment, JSONObject json) {
        fragment = adsFragment;
        item = json;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        try {
            fragment.fetchAd(item.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
