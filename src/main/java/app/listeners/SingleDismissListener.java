package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import app.progress.AnswerDialog;

/**
 * Closes the dialog first, then reloads the part info on the Single screen.
 */
public final class SingleDismissListener 
implements AnswerDialog.AnswerDialogListener {
    
    public final Single screen;
    
    public SingleDismissListener(
            final Single screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onClick(
            final AnswerDialog dialog) {
        dialog.dismiss();
        screen.loadPartInfo();
    }
    
}
