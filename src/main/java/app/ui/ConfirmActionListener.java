package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback that retries a purchase with the product id and title captured when it was created.
 */
public final class ConfirmActionListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment owner;
    public final String productId;
    public final String productTitle;

    public ConfirmActionListener(ShopFragment owner, String productId, String productTitle) {
        this.owner = owner;
        this.productId = productId;
        this.productTitle = productTitle;
    }

    @Override public final void onClick(SweetAlertDialog dialog) {
        // The dialog is dismissed first, so it is already closed when the retry starts.
        dialog.dismiss();
        owner.purchaseProductRetry(productId, productTitle);
    }
}
