/*
 * Handles a failed Volley request for an aboutus screen. It logs the error under the "roles" tag
 * and shows a SweetAlertDialog with a retry button; through AboutusErrorDismissListener, that
 * button dismisses the dialog and calls loadContactInfo again.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class AboutusRolesErrorListener implements com.android.volley.Response.ErrorListener {
    public final aboutus aboutus;

    public AboutusRolesErrorListener(aboutus aboutus) {
        this.aboutus = aboutus;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e("roles", volleyError.toString() + "-");
        SweetAlertDialog answerDialog = new SweetAlertDialog(aboutus, 1);
        String str = "عدم ارتباط با سرور";
        // The title and button text go into the dialog's fields and also straight into the views
        // when they are not null: the field covers a view that is still null, and setText covers
        // one that already exists.
        answerDialog.titleText = str;
        TextView titleView = answerDialog.titleTextView;
        if (titleView != null) {
            titleView.setText(str);
        }
        answerDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
        answerDialog.confirmText = "تلاش مجدد";
        Button positiveButton = answerDialog.confirmButton;
        if (positiveButton != null) {
            positiveButton.setText("تلاش مجدد");
        }
        answerDialog.confirmClickListener = new AboutusErrorDismissListener(aboutus);
        answerDialog.show();
    }
}
