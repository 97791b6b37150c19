package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Retry button for a failed section submit. It closes the dialog first, then calls submitSection
 * again.
 */
public final class SingleRetryDialogListener implements c.j.a.a.a.a.e_2.c_2 {

    public final Single activity;

    public SingleRetryDialogListener(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        Single activity = this.activity;

        dialog.dismiss();
        activity.submitSection();
    }
}
