/*
 * Confirm handler that AboutusRolesErrorListener attaches to its connection-failure dialog; it
 * dismisses that dialog and then calls loadContactInfo on the aboutus activity to retry the
 * request.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class AboutusErrorDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final aboutus aboutus;

    public AboutusErrorDismissListener(aboutus aboutus) {
        this.aboutus = aboutus;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        aboutus.loadContactInfo();
    }
}
