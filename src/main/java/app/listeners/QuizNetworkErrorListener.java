/*
 * When loading a quiz's questions fails, logs the Volley error and shows a SweetAlertDialog of
 * type 1 whose confirm button is handled by QuizBackDismissListener.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class QuizNetworkErrorListener implements com.android.volley.Response.ErrorListener {

    public final Quiz quiz;

    public QuizNetworkErrorListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("show_queions_of_quiz_er", error.toString() + "-");
        SweetAlertDialog answerDialog = new SweetAlertDialog(quiz, 1);
        answerDialog.titleText = "\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631";
        // Each text is stored in the dialog's field and also written to its view when that view
        // already exists, so the text is set whether or not the views have been built yet.
        if (answerDialog.titleTextView != null) {
            answerDialog.titleTextView.setText("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        // Content and confirm texts are fixed escaped strings; only the log line carries details
        // of the error.
        answerDialog.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
        answerDialog.confirmText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
        if (answerDialog.confirmButton != null) {
            answerDialog.confirmButton.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        }
        // The confirm button gets a new QuizBackDismissListener bound to this quiz; this listener
        // does not close the dialog itself.
        answerDialog.confirmClickListener = new QuizBackDismissListener(quiz);
        answerDialog.show();
    }
}
