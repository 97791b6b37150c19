/*
 * Dialog button handler that only closes the dialog; one shared stateless instance serves every
 * caller.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
