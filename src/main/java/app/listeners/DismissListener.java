package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import c.j.a.a.a.a.e_2;

/**
 * Dialog action that only dismisses the dialog; the Quiz argument is not kept.
 */
public class DismissListener implements e_2.c_2 {
    public DismissListener(Quiz quiz) {
    }

    @Override
    public void a(e_2 answerDialog) {
        answerDialog.dismiss();
    }
}
