package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

public final class QuizResultDismissListener implements c.j.a.a.a.a.e_2.c_2 {

    public final quiz_result quizResult;

    public QuizResultDismissListener(quiz_result quizResult) {
        this.quizResult = quizResult;
    }

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        quiz_result quizResult = this.quizResult;
        // Dismisses first, so the correction request starts with the dialog already closed.
        dialog.dismiss();
        quizResult.requestCorrection();
    }
}
