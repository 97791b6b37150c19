/*
 * A click listener for one item on the Single screen that opens photo_view with the item's
 * image_url as the "url" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.photo_view;

import org.json.JSONException;
import org.json.JSONObject;

public final class SinglePhotoOpenClickListener implements View.OnClickListener {

    public final Single activity;
    public final JSONObject item;

    public SinglePhotoOpenClickListener(Single activity, JSONObject item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        try {
            // If image_url is absent, the JSONException is printed and no screen opens.
            activity.startActivity(new Intent(activity, photo_view.class).putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
