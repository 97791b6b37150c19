/*
 * Confirm handler of the quiz result dialog.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizResultDismissListener implements SweetAlertDialog.OnSweetClickListener {

    public final quiz_result quizResult;

    public QuizResultDismissListener(quiz_result quizResult) {
        this.quizResult = quizResult;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        // The dialog is closed first, then quizResult.requestCorrection() runs.
        dialog.dismiss();
        quizResult.requestCorrection();
    }
}
