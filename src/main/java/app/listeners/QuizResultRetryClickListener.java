/*
 * Click handler bound to one question row of quiz_result's QuestionAdapter. It sends the row's
 * JSON "id", the adapter's activity and the row layout to quiz_result.toggleQuestionSelection, the
 * same call the other row listeners make.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizResultRetryClickListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner;
    public final JSONObject json;
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder item;

    public QuizResultRetryClickListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner, JSONObject json, com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder item) {
        this.owner = owner;
        this.json = json;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // An id stored as "7" is read as 7; a missing or non-numeric id prints a stack trace,
            // and the row stays unchanged.
            quiz_result.toggleQuestionSelection(owner.activity, json.getInt("id"), item.layout);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
