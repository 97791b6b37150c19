package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import c.j.a.a.a.a.e_2;

/**
 * Shared stateless listener for the quiz result screen; its button just closes the dialog.
 */
public final class QuizResultDismissListener5 implements e_2.c_2 {

    public static final QuizResultDismissListener5 INSTANCE = new QuizResultDismissListener5();


    @Override
    public final void a(e_2 answerDialog) {


int index = quiz_result.DEFAULT_INDEX;
answerDialog.dismiss();
    }
}
