/*
 * Click listener for a question row in quiz_result. It passes the adapter's activity, the row
 * item's integer id and the holder's layout to quiz_result.toggleQuestionSelection.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultItemClick implements View.OnClickListener {
	public final JSONObject item;
	public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder holder;
	public final com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter owner;

	public ResultItemClick(com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter questionAdapter,
						   JSONObject object,
						   com.pelsatec.amoozeshmelli.Activity.quiz_result.QuestionAdapter.QuestionViewHolder questionViewHolder) {
		this.owner = questionAdapter;
		this.item = object;
		this.holder = questionViewHolder;
	}

	@Override
	public void onClick(View view) {
		// If id is missing or not an int, the exception is swallowed with no log, so the click
		// does nothing.
		try {
			quiz_result.toggleQuestionSelection(
					owner.activity,
					item.getInt("id"),
					holder.layout);
		} catch (JSONException ex) {
		}
	}
}
