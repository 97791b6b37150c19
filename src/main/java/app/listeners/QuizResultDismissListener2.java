package app.listeners;

import app.progress.AnswerDialog;

/**
 * Closes the dialog, then switches the holder's quiz result to PDF mode.
 */
public final class QuizResultDismissListener2 
implements AnswerDialog.AnswerDialogListener {
    
    public final PdfCreateClickListener resultHolder;
    
    public QuizResultDismissListener2(
            final PdfCreateClickListener resultHolder) {
        this.resultHolder=resultHolder;
    }
    
    @Override
    public final void onClick(
            final AnswerDialog dialog) {
        dialog.dismiss();
        resultHolder.quizResult.showPdfMode();
    }
    
}
