/*
 * Subject row click handler. After 400 ms, it copies the row's title into the fragment's subject
 * text, stores the row's id as subjectId and closes the picker dialog.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedSelectClick implements View.OnClickListener {
	public final JSONObject json;
	public final QuizMakerFragment.SubjectAdapter owner;

	public DelayedSelectClick(QuizMakerFragment.SubjectAdapter adapter,
							  JSONObject json2) {
		this.owner = adapter;
		this.json = json2;
	}

	@Override
	public void onClick(View view) {
		// The Handler binds to the calling thread's looper. A missing key stops the steps partway:
		// for example, a missing id leaves the title set, subjectId unchanged and the dialog open.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					owner.fragment.subjectText.setText(json.getString("title"));
					owner.fragment.subjectId = json.getString("id");
					owner.fragment.dialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, 400);
	}
}
