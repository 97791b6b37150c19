/*
 * When the review row is tapped, opens photo_view on the item's answer_file URL, starting it from
 * the adapter's activity. If answer_file is absent, the JSONException is printed and nothing
 * opens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.photo_view;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerPhotoClickListener implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter owner;
    public final JSONObject item;

    public AnswerPhotoClickListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        try {
            // The address goes in the "url" extra, the same key ImagePhotoClickListener uses for
            // image_url.
            owner.activity.startActivity(new Intent(owner.activity, photo_view.class)
                    .putExtra("url", item.getString("answer_file")));
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
