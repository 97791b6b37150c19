package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog and calls requestPdf again, the same as the other quiz_result retry listeners.
 */
public final class QuizResultErrorDismissListener implements e_2.c_2 {
    public final quiz_result result;

    public QuizResultErrorDismissListener(quiz_result result) {
        this.result = result;
    }

    @Override
    public final void a(e_2 dialog) {
        quiz_result result = this.result;

        dialog.dismiss();
        result.requestPdf();
    }
}
