/*
 * A click listener for one video item that hands its title, prices, id, lock flag and opening date
 * to videolist.openVideo, with the adapter's activity.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the data of a clicked video item to the video list activity.
 */
public final class VideoItemClickListener implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter owner;
    public final JSONObject item;

    public VideoItemClickListener(com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        try {
            // All six fields are read before the call, so if any key is missing the exception is
            // printed and openVideo is never reached.
            videolist.openVideo(owner.activity, item.getString("title"), item.getString("price"), item.getString("gift_price"),
                    item.getString("id"), item.getBoolean("is_locked"), item.getString("shamsi_opening_date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
