package app.ui;

import java.util.Objects;

public final class ConfirmRetryListener implements c.j.a.a.a.a.e_2.c_2 {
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

    @Override public final void a(c.j.a.a.a.a.e_2 dialog) {
        ShopFragment owner = this.owner;
        String key = this.key;
        String value = this.value;
        Objects.requireNonNull(owner);
        dialog.dismiss();
        owner.purchaseProductRetry(key, value);
    }
}
