/*
 * Row click handler for quiz_result's QuestionAdapter that toggles the question whose JSON "id" it
 * holds, calling quiz_result.toggleQuestionSelection with the adapter's activity and the row's
 * layout.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizResultSilentClickListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner;
    public final JSONObject json;
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder item;

    public QuizResultSilentClickListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner, JSONObject json, com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder item) {
        this.owner = owner;
        this.json = json;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // Unlike the other row listeners, a missing or non-numeric id is dropped without any
            // log, so a failed click leaves no trace.
            quiz_result.toggleQuestionSelection(owner.activity, json.getInt("id"), item.layout);
        } catch (JSONException ignored) {
        }
    }
}
