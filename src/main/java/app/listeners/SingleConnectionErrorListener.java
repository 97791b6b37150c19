/*
 * Handles a failed Volley request on the Single screen. It logs the error, closes the dialog held
 * by alertHelper and shows a SweetAlertDialog. That dialog's retry button is wired to
 * SingleDismissListener for the same activity.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleConnectionErrorListener implements com.android.volley.Response.ErrorListener {
    public final Single single;

    public SingleConnectionErrorListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e("teacher_with_sub_er", volleyError + "-");
        try {
            // Any exception from this dismiss is swallowed, so a missing or already closed dialog
            // never stops the error dialog below from showing.
            single.alertHelper.dialog.dismiss();
        } catch (Exception e) {
        }
        SweetAlertDialog answerDialog = new SweetAlertDialog(single, 1);
        String str = "عدم ارتباط با سرور";
        // Title and button text go both into the dialog's fields and, when the views are not null,
        // straight into them, so the text is set in either case.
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
        answerDialog.confirmClickListener = new SingleDismissListener(single);
        answerDialog.show();
    }
}
