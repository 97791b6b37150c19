package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog and then calls requestPdf again on the same quiz_result.
 */
public final class QuizResultDismissListener3 implements e_2.c_2 {
    public final quiz_result result;

    public QuizResultDismissListener3(quiz_result result) {
        this.result = result;
    }

    @Override
    public final void a(e_2 dialog) {
        quiz_result result = this.result;

        dialog.dismiss();
        result.requestPdf();
    }
}
