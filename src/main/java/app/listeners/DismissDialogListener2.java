/*
 * Shared, stateless SweetAlertDialog button listener that dismisses whichever dialog it is passed,
 * so one INSTANCE can serve every dialog.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogListener2 implements SweetAlertDialog.OnSweetClickListener {

    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(SweetAlertDialog it) {
        it.dismiss();
    }
}
