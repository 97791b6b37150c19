/*
 * Dialog confirm handler that closes the dialog it belongs to and then calls requestPdf on its
 * quiz_result activity, so the PDF request runs again.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizResultDismissListener3 implements SweetAlertDialog.OnSweetClickListener {
    public final quiz_result result;

    public QuizResultDismissListener3(quiz_result result) {
        this.result = result;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        result.requestPdf();
    }
}
