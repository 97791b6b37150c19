/*
 * Runnable that closes the quiz activity's progress dialog and swallows any exception, so a
 * failure there does not propagate from the posted run.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

public final class QuizDismissRunnable implements Runnable {

    public final Quiz quiz;

    public QuizDismissRunnable(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void run() {
        try {
            quiz.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

}
