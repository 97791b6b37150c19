package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

/**
 * Dismisses the dialog and finishes the quiz
 */
public class QuizDismissListener implements c.j.a.a.a.a.e_2.c_2
{
    public final Quiz quiz;

    public QuizDismissListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void a(c.j.a.a.a.a.e_2 dialog) {
        // Dismiss first so the dialog is closed before the activity finishes.
        dialog.dismiss();
        quiz.finish();
    }
}
