/*
 * When a question row is tapped, toggles its selection on the quiz result screen. It passes the
 * activity, the item's integer id and the holder's layout to quiz_result.toggleQuestionSelection.
 * A missing or non-integer id is ignored, so nothing changes.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizResultActionListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner;
    public final JSONObject item;
    public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder holder;

    public QuizResultActionListener(com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner, JSONObject item, com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The holder is fixed at construction, so the layout passed is the one bound when this
            // listener was created, not one found at click time.
            quiz_result.toggleQuestionSelection(owner.activity, item.getInt("id"),
                    holder.layout);
        } catch (JSONException ignored) {
        }
    }
}
