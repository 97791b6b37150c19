package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog, then reloads the subjects list on the Subjects screen.
 */
public final class SubjectsDismissRefreshListener
implements e_2.c_2 {
    
    public final Subjects screen;
    
    public SubjectsDismissRefreshListener(
            final Subjects screen) {
        this.screen=screen;
    }
    
    @Override
    public final void a(
            final e_2 dialog) {
        dialog.dismiss();
        screen.loadSubjects();
    }
    
}
