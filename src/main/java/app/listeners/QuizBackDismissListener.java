/*
 * Dialog confirm handler that closes the dialog and then calls loadQuestions on its Quiz activity,
 * so the quiz's questions are requested again.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizBackDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final Quiz quiz;

    public QuizBackDismissListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        quiz.loadQuestions();
    }
}
