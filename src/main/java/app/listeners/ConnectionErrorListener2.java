package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Shows a connection-error dialog whose confirm action retries the purchase with the same tag and
 * button text.
 */
public final class ConnectionErrorListener2 implements Response.ErrorListener {
	public final Single activity;
	public final String tag;
	public final String message;

	public ConnectionErrorListener2(Single activityInstance,
							   String logKey,
							   String buttonText) {
		this.activity = activityInstance;
		this.tag = logKey;
		this.message = buttonText;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.e("buy_quiz_er", error.toString() + "-");
		c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(activity, 1);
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
		dialog.G = new SingleRetryListener(activity, tag, message);
		dialog.show();
	}
}
