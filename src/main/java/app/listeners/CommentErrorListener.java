/*
 * Shows a retry dialog on the Single screen when a network request from it fails. The error is
 * logged, and a dialog of type 1 is built with a fixed title, message and confirm label. Its
 * confirm click goes to a SingleOpenItemDialogListener built from the same Single and comment
 * text, so the retry gets the text that was being sent.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;


import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class CommentErrorListener implements com.android.volley.Response.ErrorListener {
    /**
     * Kept only to pass on to the confirm handler. Nothing in this class reads or changes it.
     */
    public final String commentText;
    public final Single single;

    public CommentErrorListener(Single single, String commentText) {
        this.single = single;
        this.commentText = commentText;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("comment_er", error.toString() + "-");
        SweetAlertDialog answerDialog = new SweetAlertDialog(single, 1);
        // The title goes into the field so it holds once the dialog's views are built. The title
        // view is written directly only if it already exists. The confirm label follows the same
        // pattern below.
        answerDialog.titleText = "\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631";
        TextView textView = answerDialog.titleTextView;
        if (textView != null) {
            textView.setText("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        answerDialog.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
        answerDialog.confirmText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
        Button button = answerDialog.confirmButton;
        if (button != null) {
            button.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        }
        // A new listener is created on each failure, so every dialog carries its own copy of the
        // Single and the text.
        answerDialog.confirmClickListener = new SingleOpenItemDialogListener(single, commentText);
        answerDialog.show();
    }
}
