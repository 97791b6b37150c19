/*
 * Closes the clicked alert and then calls onDialogConfirmed on the quiz result screen, so that
 * call runs with the alert already dismissed.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizResultDismissListener4 implements SweetAlertDialog.OnSweetClickListener {

    public final quiz_result quizResult;

    public QuizResultDismissListener4(quiz_result quizResult) {
        this.quizResult = quizResult;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        quizResult.onDialogConfirmed();
    }
}
