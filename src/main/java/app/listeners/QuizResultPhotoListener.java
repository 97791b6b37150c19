/*
 * Click handler on a quiz-review row that opens photo_view, started from the ReviewAdapter's
 * activity, with the row's "image_url" as the "url" extra. The URL is read at click time, and if
 * the key is absent only a stack trace is printed and no screen opens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.photo_view;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuizResultPhotoListener implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter parent;
    public final JSONObject item;

    public QuizResultPhotoListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter adapter, JSONObject item) {
        this.parent = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        try {
            parent.activity.startActivity(new Intent(parent.activity, photo_view.class)
                    .putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
