/*
 * Click handler that opens the photo_view screen from the Single activity, passing the JSON
 * "image_url" value as the "url" extra.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.photo_view;


import org.json.JSONException;
import org.json.JSONObject;

public final class SinglePhotoClickListener2 implements View.OnClickListener {
    public final Single activity;
    public final JSONObject json;
    @Override
    public final void onClick(View view) {
        Activity activity = SinglePhotoClickListener2.this.activity;
        JSONObject obj = SinglePhotoClickListener2.this.json;
        try {
            Intent intent = new Intent(activity, photo_view.class);
            // putExtra returns the same intent, so the extra is set before the activity starts; a
            // missing "image_url" is printed, and no screen opens.
            activity.startActivity(intent.putExtra("url", obj.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public SinglePhotoClickListener2(Single activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }
}
