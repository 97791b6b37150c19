package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A shared, stateless handler that only dismisses the dialog whose button was pressed.
 * ExitAdClickListener uses INSTANCE as its cancel action.
 */
public final class CancelDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(SweetAlertDialog it) {
        it.dismiss();
    }
}
