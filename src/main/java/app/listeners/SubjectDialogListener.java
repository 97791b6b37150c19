package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

import java.util.Objects;

public final class SubjectDialogListener implements c.j.a.a.a.a.e_2.c_2 {
    public final Subjects subjects;
    public final String sectionId;

    public SubjectDialogListener(Subjects subjects, String sectionId) {
        this.subjects = subjects;
        this.sectionId = sectionId;
    }

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        Subjects outer = this.subjects;
        String id = this.sectionId;
        Objects.requireNonNull(outer);
        // The dialog is closed first, then the teachers for the section id captured at
        // construction are loaded again.
        dialog.dismiss();
        outer.loadTeachers(id);
    }
}
