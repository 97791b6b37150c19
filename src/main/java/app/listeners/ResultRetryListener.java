package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import java.util.Objects;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog action that dismisses the dialog and switches the quiz_result held by the
 * PdfCreateClickListener2 into PDF mode.
 */
public final class ResultRetryListener implements SweetAlertDialog.OnSweetClickListener {
    public final PdfCreateClickListener2 quizResultHolder;

    public ResultRetryListener(PdfCreateClickListener2 pdfCreateClickListener2) {
        this.quizResultHolder = pdfCreateClickListener2;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        PdfCreateClickListener2 pdfCreateClickListener2 = quizResultHolder;
        Objects.requireNonNull(pdfCreateClickListener2);
        answerDialog.dismiss();
        quiz_result result = pdfCreateClickListener2.quizResult;
        result.showPdfMode();
    }
}
