/*
 * Shared, stateless SweetAlert click handler whose single instance only dismisses the dialog it is
 * attached to.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DialogDismissAction implements SweetAlertDialog.OnSweetClickListener {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
