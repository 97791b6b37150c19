package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import app.progress.AnswerDialog;

/**
 * Shared stateless listener for the quiz result screen; its button just closes the dialog.
 */
public final class QuizResultDismissListener5 implements AnswerDialog.AnswerDialogListener {

    public static final QuizResultDismissListener5 INSTANCE = new QuizResultDismissListener5();


    @Override
    public final void onClick(AnswerDialog answerDialog) {


int index = quiz_result.DEFAULT_INDEX;
answerDialog.dismiss();
    }
}
