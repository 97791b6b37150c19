/*
 * Confirm handler that closes the connection-error alert and calls Subjects.loadSubjects to try
 * again. SubjectsConnectionErrorListener installs it.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SubjectsDismissRefreshListener
implements SweetAlertDialog.OnSweetClickListener {
    
    public final Subjects screen;
    
    public SubjectsDismissRefreshListener(
            final Subjects screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onClick(
            final SweetAlertDialog dialog) {
        // The alert is closed before the reload starts, so a later error alert does not stack on
        // top of this one.
        dialog.dismiss();
        screen.loadSubjects();
    }
    
}
