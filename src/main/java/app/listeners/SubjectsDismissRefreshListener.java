package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

import app.progress.AnswerDialog;

/**
 * Closes the dialog, then reloads the subjects list on the Subjects screen.
 */
public final class SubjectsDismissRefreshListener
implements AnswerDialog.AnswerDialogListener {
    
    public final Subjects screen;
    
    public SubjectsDismissRefreshListener(
            final Subjects screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onClick(
            final AnswerDialog dialog) {
        dialog.dismiss();
        screen.loadSubjects();
    }
    
}
