package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shows a connection-error dialog for a failed quiz request; its confirm action retries with the
 * same quiz id and title.
 */
public final class RetryErrorListener implements Response.ErrorListener {
	public final QuizFragment fragment;
	public final String quizId;
	public final String quizTitle;

	public RetryErrorListener(QuizFragment quizFragment,
							  String quizId,
							  String quizTitle) {
		this.fragment = quizFragment;
		this.quizId = quizId;
		this.quizTitle = quizTitle;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.e("buy_quiz_er", error.toString() + "-");
		// The fragment must still be attached when the error arrives, since getActivity() supplies
		// the dialog context.
		SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 1);
		// The field covers the case where the dialog has not built its views yet. The null-checked
		// view update covers the case where the view already exists; the confirm label follows the
		// same pattern.
		dialog.titleText = "عدم ارتباط با سرور";
		TextView titleView = dialog.titleTextView;
		if (titleView != null) {
			titleView.setText("عدم ارتباط با سرور");
		}
		dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
		dialog.confirmText = "تلاش مجدد";
		Button confirmButton = dialog.confirmButton;
		if (confirmButton != null) {
			confirmButton.setText("تلاش مجدد");
		}
		// ProductDialogAction gets the fragment, quiz id and title, so confirming retries with the
		// same values.
		dialog.confirmClickListener = new ProductDialogAction(fragment, quizId, quizTitle);
		dialog.show();
	}
}
