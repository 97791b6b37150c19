/*
 * A click listener bound to one quiz result review item that opens photo_view with the item's
 * image_url as the "url" extra, using the adapter's activity as the context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.photo_view;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the image of a quiz result item in the photo viewer.
 */
public final class PhotoOpenClickListener implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter owner;
    public final JSONObject item;

    public PhotoOpenClickListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        try {
            // getString throws when image_url is missing, so no screen opens and only the stack
            // trace is printed.
            owner.activity.startActivity(new Intent(owner.activity, photo_view.class).putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
