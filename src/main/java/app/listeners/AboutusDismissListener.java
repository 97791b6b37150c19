/*
 * Dialog confirm handler for an aboutus screen: it closes the dialog first and then calls
 * loadContactInfo on that same activity, so the contact data is requested again.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class AboutusDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final aboutus aboutus;

    public AboutusDismissListener(aboutus aboutus) {
        this.aboutus = aboutus;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        aboutus.loadContactInfo();
    }
}
