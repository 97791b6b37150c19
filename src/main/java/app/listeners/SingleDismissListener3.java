package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;
import app.progress.AnswerDialog;

/**
 * Shared stateless listener for the Single screen; its button only closes its dialog.
 */
public final class SingleDismissListener3 implements AnswerDialog.AnswerDialogListener {

    public static final SingleDismissListener3 INSTANCE = new SingleDismissListener3();


    @Override
    public final void onClick(AnswerDialog answerDialog) {


int index = Single.currentPartIndex;
answerDialog.dismiss();
    }
}
