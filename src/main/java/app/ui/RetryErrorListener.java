package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows a connection-error dialog for a failed quiz request; its confirm action retries with the
 * same lesson name and subtitle.
 */
public final class RetryErrorListener implements Response.ErrorListener {
	public final QuizFragment fragment;
	public final String text;
	public final String message;

	public RetryErrorListener(QuizFragment quizFragment,
							  String lessonName,
							  String subtitleText) {
		this.fragment = quizFragment;
		this.text = lessonName;
		this.message = subtitleText;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.e("buy_quiz_er", error.toString() + "-");
		c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(fragment.getActivity(), 1);
		// Each label is stored in the dialog field and is also written to its view when that view
		// already exists.
		dialog.l = "عدم ارتباط با سرور";
		TextView titleView = dialog.j;
		if (titleView != null) {
			titleView.setText("عدم ارتباط با سرور");
		}
		dialog.e("ارتباط با سرور و اینترنت برقرار نیست");
		dialog.q = "تلاش مجدد";
		Button confirmButton = dialog.B;
		if (confirmButton != null) {
			confirmButton.setText("تلاش مجدد");
		}
		dialog.G = new ProductDialogAction(fragment, text, message);
		dialog.show();
	}
}
