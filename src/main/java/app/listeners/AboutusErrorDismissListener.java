package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import c.j.a.a.a.a.e_2;

/**
 * Retry action for the roles error dialog. It closes the dialog and calls loadContactInfo again.
 */
public final class AboutusErrorDismissListener implements e_2.c_2 {
    public final aboutus aboutus;

    public AboutusErrorDismissListener(aboutus aboutus) {
        this.aboutus = aboutus;
    }

    @Override
    public final void a(e_2 answerDialog) {
        aboutus aboutus = this.aboutus;

        answerDialog.dismiss();
        aboutus.loadContactInfo();
    }
}
