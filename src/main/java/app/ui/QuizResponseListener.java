/*
 * Fills QuizFragment's list from the server reply. The body's data value is parsed as a JSON
 * array; an empty array shows the no-data image and hides the list, and otherwise the list gets a
 * linear layout manager, a default animator and a new QuizAdapter. tryLabel is hidden after
 * success and shown with retry text after a parse failure.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizResponseListener implements Response.Listener {
	public final QuizFragment fragment;

	public QuizResponseListener(QuizFragment quizFragment) {
		this.fragment = quizFragment;
	}

	@Override
	public final void onResponse(Object response) {
		String body = (String) response;
		Log.e("complete_quiz", body + "-");
		try {
			JSONObject object = new JSONObject(body);
			// data is read as text and parsed again as an array; a missing key or non-array text
			// throws and lands in the catch.
			JSONArray array = new JSONArray(object.getString("data"));
			if (array.length() == 0) {
				fragment.noDataImage.setVisibility(View.VISIBLE);
				fragment.recyclerView.setVisibility(View.GONE);
			} else {
				// Nested scrolling is turned off so this list scrolls together with its parent.
				fragment.recyclerView.setNestedScrollingEnabled(false);
				fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
				fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
				fragment.recyclerView.setAdapter(fragment.new QuizAdapter(array));
			}
			fragment.tryLabel.setVisibility(View.GONE);
		} catch (JSONException e) {
			fragment.tryLabel.setText("تلاش مجدد");
			fragment.tryLabel.setVisibility(View.VISIBLE);
		}
	}
}
