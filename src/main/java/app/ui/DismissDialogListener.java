/*
 * Stateless dialog callback that dismisses the clicked dialog; its shared INSTANCE is the confirm
 * action of the quiz purchase success dialog.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
