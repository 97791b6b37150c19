/*
 * Dialog confirm handler on the quiz result screen. It closes the dialog, then reaches the
 * quiz_result through the PdfCreateClickListener2 it was given and calls showPdfMode on it.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;


import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ResultRetryListener implements SweetAlertDialog.OnSweetClickListener {
    public final PdfCreateClickListener2 quizResultHolder;

    public ResultRetryListener(PdfCreateClickListener2 pdfCreateClickListener2) {
        this.quizResultHolder = pdfCreateClickListener2;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        // The dialog is dismissed first, so it is gone before the screen changes mode.
        answerDialog.dismiss();
        quiz_result result = quizResultHolder.quizResult;
        result.showPdfMode();
    }
}
