package app.ui;

import java.util.Objects;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmRetryListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment owner;
    public final String key;
    public final String value;

    /**
     * Same behaviour as ConfirmActionListener: the dialog is dismissed, then the purchase is
     * retried with the captured key and value.
     */
    public ConfirmRetryListener(ShopFragment owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override public final void onClick(SweetAlertDialog dialog) {
        Objects.requireNonNull(owner);
        dialog.dismiss();
        owner.purchaseProductRetry(key, value);
    }
}
