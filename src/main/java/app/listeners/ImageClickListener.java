/*
 * On click, opens the photo_view screen for a quiz question's image, starting it from the quiz
 * activity held by the adapter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.photo_view;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageClickListener implements View.OnClickListener {

    public final Quiz.QuestionAdapter adapter;
    public final JSONObject item;

    public ImageClickListener(Quiz.QuestionAdapter questionAdapter, JSONObject item) {
        this.adapter = questionAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The image address goes in the "url" extra. If "image_url" is missing from the item,
            // the stack trace is printed and no screen opens.
            this.adapter.quiz.startActivity(new Intent(this.adapter.quiz, photo_view.class).putExtra("url", this.item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
