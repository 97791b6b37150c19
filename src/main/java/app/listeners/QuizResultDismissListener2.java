package app.listeners;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog, then switches the holder's quiz result to PDF mode.
 */
public final class QuizResultDismissListener2 
implements e_2.c_2 {
    
    public final PdfCreateClickListener resultHolder;
    
    public QuizResultDismissListener2(
            final PdfCreateClickListener resultHolder) {
        this.resultHolder=resultHolder;
    }
    
    @Override
    public final void a(
            final e_2 dialog) {
        dialog.dismiss();
        resultHolder.quizResult.showPdfMode();
    }
    
}
