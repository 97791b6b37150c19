/*
 * Stateless dialog button listener that only dismisses the dialog it was clicked on. The single
 * INSTANCE is created once at class load and shared.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogListener1 implements SweetAlertDialog.OnSweetClickListener {
    
    public static final DismissDialogListener1 INSTANCE;
    
    @Override
    public final void onClick(final SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
    }
    
    static {
        INSTANCE = new DismissDialogListener1();
    }
}
