/*
 * Click handler for a question in the quiz's question list. It starts photo_view from the
 * adapter's quiz, with the question's image_url in the "url" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.photo_view;


import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoViewOpenListener implements View.OnClickListener {
    public final JSONObject item;
    public final Quiz.QuestionAdapter owner;

    public PhotoViewOpenListener(Quiz.QuestionAdapter questionAdapter, JSONObject question) {
        this.owner = questionAdapter;
        this.item = question;
    }

    @Override
    public final void onClick(View view) {
        try {
            // getString throws when image_url is absent. The error is only printed, and the click
            // has no other effect.
            owner.quiz.startActivity((new Intent(owner.quiz, photo_view.class)).putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
