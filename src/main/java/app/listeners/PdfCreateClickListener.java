/*
 * Click handler on the quiz result screen. It opens a dialog of type 2 with a fixed title, a long
 * instruction text and a confirm label. The confirm click goes to a QuizResultDismissListener2.
 * That handler is given this listener rather than the activity, so it reaches the quiz_result
 * through the public quizResult field.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class PdfCreateClickListener implements View.OnClickListener {
    /**
     * Public so the confirm handler can reach the activity through this listener.
     */
    public final quiz_result quizResult;

    public PdfCreateClickListener(quiz_result quiz_result) {
        this.quizResult = quiz_result;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click, so repeated clicks each show a fresh dialog.
        SweetAlertDialog answerDialog = new SweetAlertDialog(quizResult, 2);
        answerDialog.titleText = "\u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 PDF";
        // The title and confirm label are set both as fields and on their views. This covers a
        // dialog whose views are not built yet and one whose views already exist.
        TextView textView = answerDialog.titleTextView;
        if (textView != null) {
            textView.setText("\u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 PDF");
        }
        // The content text goes through the setter instead of a field, unlike the title and
        // confirm label.
        answerDialog.setContentText("\u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 pdf \u0628\u0639\u062f \u0627\u0632 \u06a9\u0644\u06cc\u06a9 \u0628\u0631 \u0631\u0648\u06cc \u06a9\u0644\u06cc\u062f '\u0634\u0631\u0648\u0639 \u0627\u0646\u062a\u062e\u0627\u0628' \u0633\u0648\u0627\u0644\u0627\u062a\u06cc \u06a9\u0647 \u0645\u0627\u06cc\u0644\u06cc\u062f \u062f\u0631 \u0641\u0627\u06cc\u0644 pdf \u0642\u0631\u0627\u0631 \u0628\u06af\u06cc\u0631\u062f \u0631\u0627 \u0644\u0645\u0633 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0631\u0646\u06af \u0632\u0645\u06cc\u0646\u0647 \u0622\u0646\u0647\u0627 \u0633\u0628\u0632 \u0634\u0648\u062f. \u0633\u067e\u0633 \u0628\u0631 \u0631\u0648\u06cc \u06a9\u0644\u06cc\u062f \u0627\u062a\u0645\u0627\u0645 \u06a9\u0627\u0631 \u0648 \u0633\u0627\u062e\u062a \u0641\u0627\u06cc\u0644 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f.\n\u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0627\u0644\u0627\u062a \u0628\u0631\u0627\u06cc \u0633\u0627\u062e\u062a PDF: \u062d\u062f\u0627\u06a9\u062b\u0631 20 \u0633\u0648\u0627\u0644");
        answerDialog.confirmText = "\u0634\u0631\u0648\u0639 \u0627\u0646\u062a\u062e\u0627\u0628";
        Button button = answerDialog.confirmButton;
        if (button != null) {
            button.setText("\u0634\u0631\u0648\u0639 \u0627\u0646\u062a\u062e\u0627\u0628");
        }
        // The handler is set last, just before show(), so the confirm button is wired before the
        // user can see it.
        answerDialog.confirmClickListener = new QuizResultDismissListener2(this);
        answerDialog.show();
    }
}
