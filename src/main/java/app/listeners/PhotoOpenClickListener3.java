/*
 * Opens the photo viewer for one image of the Single screen, passing the stored JSON's image_url
 * value as the url extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.photo_view;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoOpenClickListener3 implements View.OnClickListener {

    public final Single single;
    public final JSONObject imageData;

    public PhotoOpenClickListener3(Single single, JSONObject imageData) {
        this.single = single;
        this.imageData = imageData;
    }

    @Override
    public final void onClick(View view) {
        try {
            single.startActivity(new Intent(single, photo_view.class).putExtra("url", imageData.getString("image_url")));
        } catch (JSONException e) {
            // If image_url is missing, the error is only printed and no screen opens.
            e.printStackTrace();
        }
    }
}
