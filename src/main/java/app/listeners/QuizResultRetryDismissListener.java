/*
 * Closes the dialog and then asks its quiz_result activity for the PDF again through requestPdf;
 * the dismiss comes first, so the dialog is gone before that call starts.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizResultRetryDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final quiz_result result;

    public QuizResultRetryDismissListener(quiz_result result) {
        this.result = result;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        result.requestPdf();
    }
}
