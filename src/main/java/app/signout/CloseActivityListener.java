package app.signout;

import app.progress.AnswerDialog;

public final class CloseActivityListener implements AnswerDialog.AnswerDialogListener {
    public final AlertHelper helper;

    public CloseActivityListener(AlertHelper helper) {
        this.helper = helper;
    }

    /**
     * Confirming the exit dialog finishes the activity this helper was built with.
     */
    @Override
    public final void onYesButtonClickListener(AnswerDialog alertDialog) {
        helper.activity.finish();
    }
}
