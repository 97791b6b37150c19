package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A shared, stateless handler that only dismisses the dialog whose button was pressed, so one
 * INSTANCE can serve any dialog.
 */
public final class CloseDialogListener2 implements SweetAlertDialog.OnSweetClickListener {

    public static final CloseDialogListener2 INSTANCE = new CloseDialogListener2();

    @Override
    public final void onClick(SweetAlertDialog it) {
        it.dismiss();
    }
}
