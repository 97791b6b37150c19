package app.ui;

import java.util.Objects;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback that retries a purchase with the key and value captured when it was created.
 */
public final class ConfirmActionListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment owner;
    public final String key;
    public final String value;

    public ConfirmActionListener(ShopFragment owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override public final void onClick(SweetAlertDialog dialog) {
        Objects.requireNonNull(owner);
        // The dialog is dismissed first, so it is already closed when the retry starts.
        dialog.dismiss();
        owner.purchaseProductRetry(key, value);
    }
}
