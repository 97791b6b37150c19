/*
 * Handles a failed Volley request for a Single screen. It logs the error, then builds an alert
 * dialog whose title and confirm label are written to the dialog's fields and also to its views
 * when those exist. A SingleRetryListener carrying the stored quiz id and title is attached before
 * the dialog is shown.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.Single;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shows a connection-error dialog whose confirm action retries the purchase with the same quiz
 * id and title.
 */
public final class ConnectionErrorListener2 implements Response.ErrorListener {
	public final Single activity;
	public final String quizId;
	public final String quizTitle;

	public ConnectionErrorListener2(Single activityInstance,
							   String quizId,
							   String quizTitle) {
		this.activity = activityInstance;
		this.quizId = quizId;
		this.quizTitle = quizTitle;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.e("buy_quiz_er", error.toString() + "-");
		SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
		// The field covers the case where the dialog has not built its views yet. The null-checked
		// view update covers the case where the view already exists; the confirm label below
		// follows the same pattern.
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
		dialog.confirmClickListener = new SingleRetryListener(activity, quizId, quizTitle);
		dialog.show();
	}
}
