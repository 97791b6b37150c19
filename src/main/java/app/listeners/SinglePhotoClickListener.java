/*
 * Opens photo_view from the Single activity with the item's "image_url" as the "url" extra. The
 * key is read at tap time, and if it is missing only a stack trace is printed and nothing opens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.photo_view;

import org.json.JSONException;
import org.json.JSONObject;

public final class SinglePhotoClickListener implements View.OnClickListener {

    public final Single single;
    public final JSONObject item;

    public SinglePhotoClickListener(Single single, JSONObject item) {
        this.single = single;
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        try {
            single.startActivity(new Intent(single, photo_view.class)
                    .putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
