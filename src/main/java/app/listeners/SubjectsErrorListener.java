/*
 * When loading a subject's teachers fails, logs the error and shows a SweetAlertDialog of type 1
 * with fixed texts whose confirm button goes to SubjectDialogListener.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SubjectsErrorListener implements com.android.volley.Response.ErrorListener {

    public final Subjects subjects;
    /**
     * Kept only to hand to SubjectDialogListener, so the confirm action knows which subject to
     * use.
     */
    public final String subjectId;

    public SubjectsErrorListener(Subjects subjects, String subjectId) {
        this.subjects = subjects;
        this.subjectId = subjectId;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("teacher_with_sub_er", error.toString() + "-");
        SweetAlertDialog answerDialog = new SweetAlertDialog(subjects, 1);
        answerDialog.titleText = "\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631";
        // The title is set in the field and, if the view already exists, in the view as well, so
        // it shows before or after the dialog builds its layout.
        if (answerDialog.titleTextView != null) {
            answerDialog.titleTextView.setText("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        answerDialog.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
        answerDialog.confirmText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
        // The confirm text is handled in the same two ways as the title.
        if (answerDialog.confirmButton != null) {
            answerDialog.confirmButton.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        }
        // A new SubjectDialogListener is made for each error, bound to this screen and subject id.
        answerDialog.confirmClickListener = new SubjectDialogListener(subjects, subjectId);
        answerDialog.show();
    }
}
