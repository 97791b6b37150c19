/*
 * Opens the photo viewer from a question in the quiz's question list. On click, it starts
 * photo_view from the adapter's quiz, passing the question's image_url as the "url" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.photo_view;


import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoViewClickListener implements View.OnClickListener {
    public final JSONObject item;
    public final Quiz.QuestionAdapter owner;

    public PhotoViewClickListener(Quiz.QuestionAdapter questionAdapter, JSONObject question) {
        this.owner = questionAdapter;
        this.item = question;
    }

    @Override
    public final void onClick(View view) {
        try {
            // A question without an image_url makes getString throw. The stack trace is printed
            // and no screen opens.
            owner.quiz.startActivity((new Intent(owner.quiz, photo_view.class)).putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
