package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog and calls loadContactInfo again, the same as AboutusErrorDismissListener.
 */
public final class AboutusDismissListener implements e_2.c_2 {
    public final aboutus aboutus;

    public AboutusDismissListener(aboutus aboutus) {
        this.aboutus = aboutus;
    }

    @Override
    public final void a(e_2 answerDialog) {
        aboutus aboutus = this.aboutus;

        answerDialog.dismiss();
        aboutus.loadContactInfo();
    }
}
