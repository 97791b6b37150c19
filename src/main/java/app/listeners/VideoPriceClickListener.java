/*
 * When tapped, opens videolist's buy dialog for a video item. It passes the regular price together
 * with title, gift_price, id, is_locked and shamsi_opening_date. It differs from
 * EarlyPriceClickListener only in the price key. A missing key prints the exception and shows no
 * dialog.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoPriceClickListener implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter owner;
    public final JSONObject item;

    public VideoPriceClickListener(com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        try {
            videolist.showBuyDialog(owner.activity, item.getString("title"),
                    item.getString("price"), item.getString("gift_price"),
                    item.getString("id"), item.getBoolean("is_locked"),
                    item.getString("shamsi_opening_date"));
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
