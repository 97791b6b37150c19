package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmRetryListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment owner;
    public final String productId;
    public final String productTitle;

    /**
     * Same behaviour as ConfirmActionListener: the dialog is dismissed, then the purchase is
     * retried with the captured product id and title.
     */
    public ConfirmRetryListener(ShopFragment owner, String productId, String productTitle) {
        this.owner = owner;
        this.productId = productId;
        this.productTitle = productTitle;
    }

    @Override public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        owner.purchaseProductRetry(productId, productTitle);
    }
}
