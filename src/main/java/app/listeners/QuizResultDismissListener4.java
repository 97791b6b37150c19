package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import c.j.a.a.a.a.e_2;

/**
 * Dialog callback used on the quiz result screen.
 */
public final class QuizResultDismissListener4 implements e_2.c_2 {

    public final quiz_result quizResult;

    public QuizResultDismissListener4(quiz_result quizResult) {
        this.quizResult = quizResult;
    }

    @Override
    public final void a(e_2 answerDialog) {
        // The dialog closes before the activity reacts to the confirmation.
        answerDialog.dismiss();
        quizResult.onDialogConfirmed();
    }
}
