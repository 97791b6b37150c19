/*
 * Scrolls the Subjects list back to its first item and then closes that screen's progress dialog.
 * Any exception from the dismissal is ignored, for example when the dialog was never created.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

public class DismissProgressRunnable implements Runnable {

    public final Subjects subjects;

    public DismissProgressRunnable(Subjects subjects) {
        this.subjects = subjects;
    }

    @Override
    public void run() {
        subjects.subjectList.scrollToPosition(0);
        try {
            subjects.alertHelper.dialog.dismiss();
        } catch (Exception e) {}
    }
}
