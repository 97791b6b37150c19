/*
 * Dialog button listener that closes the dialog and then finishes the quiz activity.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dismisses the dialog and finishes the quiz
 */
public class QuizDismissListener implements SweetAlertDialog.OnSweetClickListener
{
    public final Quiz quiz;

    public QuizDismissListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Dismissed before finish so the dialog's window is gone before the activity goes away.
        dialog.dismiss();
        quiz.finish();
    }
}
