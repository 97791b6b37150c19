/*
 * Confirm handler for a dialog on a quiz_result screen: it dismisses first and then calls
 * requestPdf, the same steps as QuizResultRetryDismissListener and QuizResultDismissListener3.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizResultErrorDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final quiz_result result;

    public QuizResultErrorDismissListener(quiz_result result) {
        this.result = result;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        result.requestPdf();
    }
}
