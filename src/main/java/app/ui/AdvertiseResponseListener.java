/*
 * Handles the server reply after an ad. The body is logged and parsed, and only when it contains a
 * success key is a dialog shown with the fragment's rewardAmount, with ProfileReloadDialogListener
 * as its confirm action.
 */
package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class AdvertiseResponseListener implements Response.Listener {
	public final AdsFragment fragment;

	public AdvertiseResponseListener(AdsFragment adsFragment) {
		this.fragment = adsFragment;
	}

	@Override
	public final void onResponse(Object response) {
		// This cast expects the request to deliver a String; any other response type would throw
		// ClassCastException here.
		String body = (String) response;
		Log.e("end_advertise", body + "-");
		try {
			// Only the presence of success is checked, not its value. A reply without it shows
			// nothing, and text that fails to parse only prints the trace.
			if (new JSONObject(body).has("success")) {
				SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 2);
				dialog.titleText = "پایان!";
				TextView titleView = dialog.titleTextView;
				if (titleView != null) {
					titleView.setText("پایان!");
				}
				dialog.setContentText(" اعتبار هدیه شما به میزان "
						+ fragment.rewardAmount + " تومان افزوده شد. ");
				dialog.confirmText = "باشه";
				Button confirmButton = dialog.confirmButton;
				if (confirmButton != null) {
					confirmButton.setText("باشه");
				}
				dialog.confirmClickListener = new ProfileReloadDialogListener(fragment);
				dialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
