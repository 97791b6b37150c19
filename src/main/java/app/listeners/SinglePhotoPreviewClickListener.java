/*
 * Opens photo_view from the Single activity when clicked, handing over the JSON "image_url" value
 * under the extra key "url".
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.photo_view;


import org.json.JSONException;
import org.json.JSONObject;

public final class SinglePhotoPreviewClickListener implements View.OnClickListener {
    public final Single activity;
    public final JSONObject json;
    @Override
    public final void onClick(View view) {
        Activity activity = SinglePhotoPreviewClickListener.this.activity;
        JSONObject obj = SinglePhotoPreviewClickListener.this.json;
        try {
            Intent intent = new Intent(activity, photo_view.class);
            // The extra is attached to the intent in the same expression that starts the activity;
            // without "image_url" the JSONException is printed, and the current screen stays.
            activity.startActivity(intent.putExtra("url", obj.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public SinglePhotoPreviewClickListener(Single activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }
}
