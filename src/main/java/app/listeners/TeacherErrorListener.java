/*
 * Shows a retry dialog on the video list screen when a teacher request fails. It logs the error
 * and builds a dialog of type 1 with a fixed title, message and confirm label. The confirm click
 * goes to a VideolistPurchaseConfirmListener built from the activity and the two ids. Nothing else
 * in this class uses the ids.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.videolist;


import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class TeacherErrorListener implements com.android.volley.Response.ErrorListener {
    public final String subjectId;
    public final String teacherId;
    public final videolist videolist;

    public TeacherErrorListener(videolist videolistActivity, String subjectId, String teacherId) {
        this.videolist = videolistActivity;
        this.subjectId = subjectId;
        this.teacherId = teacherId;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // The log tag and the error's text are the only trace of the failure. The dialog text does
        // not change with the error.
        Log.e("teacher_with_sub_er", error.toString() + "-");
        SweetAlertDialog answerDialog = new SweetAlertDialog(videolist, 1);
        // The title is set in the field for when the views get built, and on the view only if it
        // already exists. The confirm label does the same.
        answerDialog.titleText = "\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631";
        TextView textView = answerDialog.titleTextView;
        if (textView != null) {
            textView.setText("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        // The content text goes through the setter, unlike the title and label fields.
        answerDialog.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
        answerDialog.confirmText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
        Button button = answerDialog.confirmButton;
        if (button != null) {
            button.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        }
        // The subject and teacher ids are handed on in the order received, so the dialog action
        // sees the same arguments as the request.
        answerDialog.confirmClickListener = new VideolistPurchaseConfirmListener(videolist, subjectId, teacherId);
        answerDialog.show();
    }
}
