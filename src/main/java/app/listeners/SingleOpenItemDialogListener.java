package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import app.progress.AnswerDialog;

/**
 * Posts a comment under the given key; unlike the sibling listeners, it leaves the dialog open.
 */
public final class SingleOpenItemDialogListener 
implements AnswerDialog.AnswerDialogListener {
    
    public final Single screen;
    public final String key;
    
    public SingleOpenItemDialogListener(
            final Single screen,
            final String key) {
        this.screen=screen;
        this.key=key;
    }
    
    @Override
    public final void onClick(
            final AnswerDialog dialog) {
        screen.postComment(key);
    }
    
}
