/*
 * Handles a failed Volley request from Single. It logs the error, closes the dialog held by the
 * activity's alert helper, then shows a type 1 SweetAlertDialog. That dialog's confirm button goes
 * to SingleRetryDialogListener, which dismisses it and calls submitSection again.
 */
package app.listeners;

import android.util.Log;

import app.signout.AlertHelper;

import com.pelsatec.amoozeshmelli.Activity.Single;

import java.util.Objects;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConnectionErrorListener implements com.android.volley.Response.ErrorListener {

    public final Single activity;

    public ConnectionErrorListener(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("end_section_er", error + "-");

        AlertHelper alertHelper = activity.alertHelper;
        // A null alertHelper throws here, before any dialog is shown.
        Objects.requireNonNull(alertHelper);

        // The dismiss is wrapped so that any exception here, including one from a null dialog
        // field, cannot stop the retry dialog from being shown.
        try {
            alertHelper.dialog.dismiss();
        } catch (Exception ignored) {
            // ignored
        }

        SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
        // Title and confirm text are written both to the field and, when it already exists, to the
        // view, so the text shows whatever the view's state.
        dialog.titleText = "عدم ارتباط با سرور";

        if (dialog.titleTextView != null) {
            dialog.titleTextView.setText("عدم ارتباط با سرور");
        }

        dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
        dialog.confirmText = "تلاش مجدد";

        if (dialog.confirmButton != null) {
            dialog.confirmButton.setText("تلاش مجدد");
        }

        dialog.confirmClickListener = new SingleRetryDialogListener(activity);
        dialog.show();
    }
}
