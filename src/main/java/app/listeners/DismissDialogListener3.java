/*
 * Stateless confirm-button listener that only dismisses whichever SweetAlertDialog it is attached
 * to, so the one INSTANCE can serve every dialog.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogListener3 implements SweetAlertDialog.OnSweetClickListener {

    public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
