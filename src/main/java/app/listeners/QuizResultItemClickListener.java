/*
 * Click handler for a question row in quiz_result's QuestionAdapter. It reads the question's
 * integer "id" from its JSON and passes it, with the adapter's activity and the row's layout, to
 * quiz_result.toggleQuestionSelection.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizResultItemClickListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner;
    public final JSONObject json;
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder item;

    public QuizResultItemClickListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner, JSONObject json, com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder item) {
        this.owner = owner;
        this.json = json;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // getInt also accepts a numeric string such as "12"; a missing or non-numeric id is
            // printed, and nothing is toggled.
            quiz_result.toggleQuestionSelection(owner.activity, json.getInt("id"), item.layout);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
