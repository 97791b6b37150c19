package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog and calls loadQuestions to fetch the quiz again.
 */
public final class QuizBackDismissListener implements e_2.c_2 {
    public final Quiz quiz;

    public QuizBackDismissListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void a(e_2 answerDialog) {
        Quiz quiz = this.quiz;

        answerDialog.dismiss();
        quiz.loadQuestions();
    }
}
