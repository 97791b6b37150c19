package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import app.progress.AnswerDialog;

/**
 * Dialog callback used on the quiz result screen.
 */
public final class QuizResultDismissListener4 implements AnswerDialog.AnswerDialogListener {

    public final quiz_result quizResult;

    public QuizResultDismissListener4(quiz_result quizResult) {
        this.quizResult = quizResult;
    }

    @Override
    public final void onConfirmSend(AnswerDialog answerDialog) {
        // The dialog closes before the activity reacts to the confirmation.
        answerDialog.dismiss();
        quizResult.onDialogConfirmed();
    }
}
