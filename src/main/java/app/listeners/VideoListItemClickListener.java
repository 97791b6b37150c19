/*
 * Click handler on a video list row that passes the row's title, price, gift_price, id, is_locked
 * and shamsi_opening_date to videolist.showBuyDialog, using the adapter's activity as context.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoListItemClickListener implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter parent;
    public final JSONObject item;

    public VideoListItemClickListener(com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter adapter, JSONObject item) {
        this.parent = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Keys are read in argument order, and the first missing one throws, so no dialog
            // appears. getBoolean also accepts the strings "true" and "false".
            videolist.showBuyDialog(
                    parent.activity,
                    item.getString("title"),
                    item.getString("price"),
                    item.getString("gift_price"),
                    item.getString("id"),
                    item.getBoolean("is_locked"),
                    item.getString("shamsi_opening_date")
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
