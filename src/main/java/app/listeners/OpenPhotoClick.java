/*
 * Opens the photo_view activity from the quiz screen, passing the item's image_url as the "url"
 * extra. If the item has no image_url, the JSONException is printed and nothing opens.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.photo_view;


import org.json.JSONException;
import org.json.JSONObject;

public final class OpenPhotoClick implements View.OnClickListener {
    public final Quiz.QuestionAdapter adapter;
    public final JSONObject item;

    public OpenPhotoClick(Quiz.QuestionAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The adapter's quiz activity serves both as the Intent context and as the caller of
            // startActivity.
            adapter.quiz.startActivity(new Intent(adapter.quiz, photo_view.class).putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
