/*
 * Dialog button listener for quiz_result that dismisses the dialog and then finishes the activity
 * it was built with.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ResultFinishListener implements SweetAlertDialog.OnSweetClickListener {
    public final quiz_result activity;

    public ResultFinishListener(quiz_result activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        // Dismissing first means the dialog window is closed before its activity finishes.
        dialog.dismiss();
        activity.finish();
    }
}
