/*
 * Confirm-button listener that stores one value. A click closes the dialog first, then hands that
 * value to the callback owner's onConfirmed, so the owner reacts only after the dialog is gone.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DialogConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    
    public final ConfirmHost.ConfirmCallback callback;
    public final String value;
    
    public DialogConfirmListener(final ConfirmHost.ConfirmCallback callback, final String value) {
        this.callback = callback;
        this.value = value;
    }
    
    @Override
    public final void onClick(final SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        this.callback.owner.onConfirmed(this.value);
    }
}
