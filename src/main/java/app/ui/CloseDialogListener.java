/*
 * Stateless dialog callback that only dismisses the clicked dialog; its shared INSTANCE is the
 * close action of the purchase failure dialog.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class CloseDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
