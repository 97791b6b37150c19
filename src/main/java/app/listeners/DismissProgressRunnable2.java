/*
 * Closes the progress dialog held by the quiz_result activity's AlertHelper. A failure while
 * dismissing is swallowed, but a null helper throws NullPointerException before the try is
 * reached.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import app.signout.AlertHelper;

import java.util.Objects;

public final class DismissProgressRunnable2 implements Runnable {
    public final quiz_result activity;
    @Override
    public final void run() {
        AlertHelper alertHelper = DismissProgressRunnable2.this.activity.helper;
        Objects.requireNonNull(alertHelper);
        try {
            alertHelper.dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public DismissProgressRunnable2(quiz_result activity) {

        this.activity = activity;
    }
}
