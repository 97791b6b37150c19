/*
 * Closes the alert and switches the quiz result screen, reached through the PdfCreateClickListener
 * holder, into PDF mode.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizResultDismissListener2 
implements SweetAlertDialog.OnSweetClickListener {
    
    public final PdfCreateClickListener resultHolder;
    
    public QuizResultDismissListener2(
            final PdfCreateClickListener resultHolder) {
        this.resultHolder=resultHolder;
    }
    
    @Override
    public final void onClick(
            final SweetAlertDialog dialog) {
        // The alert is dismissed before showPdfMode runs, so it is already closed whatever that
        // call does.
        dialog.dismiss();
        resultHolder.quizResult.showPdfMode();
    }
    
}
