/*
 * Moves the quiz result screen from its result dialog to a PDF-building prompt. A click first
 * dismisses the dialog given at construction, then shows an alert whose title, instructions and
 * confirm text are set here. Its confirm action is a ResultRetryListener built with this listener,
 * whose public fields carry the quiz result screen and the dismissed dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class PdfCreateClickListener2 implements View.OnClickListener {

    public final quiz_result quizResult;
    public final AlertDialog dialog;

    public PdfCreateClickListener2(quiz_result quizResult, AlertDialog dialog) {
        this.quizResult = quizResult;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The result dialog is dismissed before the new alert appears, so the two are never shown
        // at the same time.
        dialog.dismiss();
        //select question
        SweetAlertDialog answerDialog = new SweetAlertDialog(quizResult, 2);
        // Each text goes into the dialog's field and, when the view already exists, straight into
        // that view. This makes the text appear whether or not the dialog's views are built yet.
        answerDialog.titleText = "\u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 PDF";
        TextView titleView = answerDialog.titleTextView;
        if (titleView != null) {
            titleView.setText("\u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 PDF");
        }
        answerDialog.setContentText("\u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 pdf \u0628\u0639\u062f \u0627\u0632 \u06a9\u0644\u06cc\u06a9 \u0628\u0631 \u0631\u0648\u06cc \u06a9\u0644\u06cc\u062f '\u0634\u0631\u0648\u0639 \u0627\u0646\u062a\u062e\u0627\u0628' \u0633\u0648\u0627\u0644\u0627\u062a\u06cc \u06a9\u0647 \u0645\u0627\u06cc\u0644\u06cc\u062f \u062f\u0631 \u0641\u0627\u06cc\u0644 pdf \u0642\u0631\u0627\u0631 \u0628\u06af\u06cc\u0631\u062f \u0631\u0627 \u0644\u0645\u0633 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0631\u0646\u06af \u0632\u0645\u06cc\u0646\u0647 \u0622\u0646\u0647\u0627 \u0633\u0628\u0632 \u0634\u0648\u062f. \u0633\u067e\u0633 \u0628\u0631 \u0631\u0648\u06cc \u06a9\u0644\u06cc\u062f \u0627\u062a\u0645\u0627\u0645 \u06a9\u0627\u0631 \u0648 \u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f.\n\u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0627\u0644\u0627\u062a \u0644\u0627\u0632\u0645 \u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a PDF: \u062d\u062f\u0627\u06a9\u062b\u0631 20 \u0633\u0648\u0627\u0644");
        answerDialog.confirmText = "\u0634\u0631\u0648\u0639 \u0627\u0646\u062a\u062e\u0627\u0628";
        Button positiveButton = answerDialog.confirmButton;
        if (positiveButton != null) {
            positiveButton.setText("\u0634\u0631\u0648\u0639 \u0627\u0646\u062a\u062e\u0627\u0628");
        }
        answerDialog.confirmClickListener = new ResultRetryListener(this);
        answerDialog.show();
    }
}
