/*
 * Asks for confirmation before a quiz ends. The click only shows an alert with a title, a
 * question, a confirm button and a cancel button, all with texts set here. Confirm is handled by a
 * QuizNormalResultListener and cancel by a DismissListener, both built with the Quiz screen.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizFinishListener implements View.OnClickListener {

    public final Quiz quiz;

    public QuizFinishListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View view) {
        SweetAlertDialog answerDialog = new SweetAlertDialog(quiz, 2);
        // Title and confirm text are set on the fields and also on their views when those exist.
        // This covers a dialog whose views are not built yet.
        answerDialog.titleText = "\u067e\u0627\u06cc\u0627\u0646\u061f";
        TextView titleView = answerDialog.titleTextView;
        if (titleView != null) {
            titleView.setText("\u067e\u0627\u06cc\u0627\u0646\u061f");
        }
        answerDialog.setContentText("\u0627\u0632 \u067e\u0627\u06cc\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u0648 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u062a\u0627\u06cc\u062c \u0645\u0637\u0645\u0626\u0646\u06cc\u062f\u061f");
        answerDialog.confirmText = "\u067e\u0627\u06cc\u0627\u0646 \u0622\u0632\u0645\u0648\u0646";
        Button positiveButton = answerDialog.confirmButton;
        if (positiveButton != null) {
            positiveButton.setText("\u067e\u0627\u06cc\u0627\u0646 \u0622\u0632\u0645\u0648\u0646");
        }
        answerDialog.setCancelText("\u0627\u0646\u0635\u0631\u0627\u0641 \u0648 \u0627\u062f\u0627\u0645\u0647");
        answerDialog.confirmClickListener = new QuizNormalResultListener(quiz);
        answerDialog.cancelClickListener = new DismissListener(quiz);
        answerDialog.show();
    }
}
