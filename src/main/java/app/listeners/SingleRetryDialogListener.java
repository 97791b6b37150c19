/*
 * Confirm-button listener for Single's connection-error dialog. It dismisses that dialog first,
 * then calls submitSection to try the submission again.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleRetryDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final Single activity;

    public SingleRetryDialogListener(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.submitSection();
    }
}
