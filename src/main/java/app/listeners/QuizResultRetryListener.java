/*
 * When a question row is tapped, toggles its selection on the quiz result screen. It passes the
 * activity, the item's integer id and the holder's layout to quiz_result.toggleQuestionSelection.
 * A missing or non-integer id is silently ignored.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizResultRetryListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner;
    public final JSONObject item;
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder holder;

    public QuizResultRetryListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner, JSONObject item, com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The layout comes from the holder stored when the listener was created, so it must
            // still belong to this item when the tap arrives.
            quiz_result.toggleQuestionSelection(owner.activity, item.getInt("id"),
                    holder.layout);
        } catch (JSONException ignored) {
        }
    }
}
