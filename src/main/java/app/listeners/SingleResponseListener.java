/*
 * Ends a course on the Single screen when the server answers: it closes the screen's loading
 * dialog, then shows a final dialog whose text comes from the response's "data" field. If the
 * response is not JSON or has no "data", a second dialog with the same title and button label but
 * a fixed message is shown instead, with a different confirm listener.
 */
package app.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.signout.AlertHelper;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleResponseListener implements com.android.volley.Response.Listener {
    public final Single single;

    public SingleResponseListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;
        AlertHelper alertHelper = single.alertHelper;
        // A null alertHelper throws here, before any dialog work, and the exception leaves
        // onResponse.
        Objects.requireNonNull(alertHelper);
        try {
            // A failure to dismiss, for example a null dialog, is ignored so the response still
            // gets shown.
            alertHelper.dialog.dismiss();
        } catch (Exception ignored) { }
        JSONObject currentPart;
        try {
            currentPart = new JSONObject(res);
            SweetAlertDialog dialog = new SweetAlertDialog(single, 2);
            dialog.titleText = "پایان دوره!";
            TextView titleView = dialog.titleTextView;
            if (titleView != null) {
                titleView.setText("پایان دوره!");
            }
            // If "data" is missing this throws before show, so the half-built dialog is dropped
            // and the catch branch builds a new one.
            dialog.setContentText(currentPart.getString("data"));
            dialog.confirmText = "خروج";
            Button positiveButton = dialog.confirmButton;
            if (positiveButton != null) {
                positiveButton.setText("خروج");
            }
            dialog.confirmClickListener = DismissDialogListener3.INSTANCE;
            dialog.show();
        } catch (JSONException e) {
            SweetAlertDialog dialog = new SweetAlertDialog(single, 2);
            dialog.titleText = "پایان دوره!";
            TextView titleView = dialog.titleTextView;
            if (titleView != null) {
                titleView.setText("پایان دوره!");
            }
            dialog.setContentText("این دوره پایان یافت");
            dialog.confirmText = "خروج";
            Button positiveButton = dialog.confirmButton;
            if (positiveButton != null) {
                positiveButton.setText("خروج");
            }
            dialog.confirmClickListener = SingleDismissListener3.INSTANCE;
            dialog.show();
            e.printStackTrace();
        }
    }
}
