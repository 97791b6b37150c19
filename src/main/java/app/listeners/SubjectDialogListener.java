/*
 * Dialog button listener that dismisses the dialog and reloads teachers for the section id
 * captured at construction, not whatever sectionId the screen holds later.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SubjectDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final Subjects subjects;
    public final String sectionId;

    public SubjectDialogListener(Subjects subjects, String sectionId) {
        this.subjects = subjects;
        this.sectionId = sectionId;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        subjects.loadTeachers(sectionId);
    }
}
