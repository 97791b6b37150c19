/*
 * Confirm-button handler for a SweetAlertDialog that buys the stored product through
 * ShopFragment.purchaseProduct. It then dismisses the dialog handed to onClick, not one kept in a
 * field.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmPurchaseListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment fragment;
    public final String productId;
    public final String productTitle;

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        fragment.purchaseProduct(productId, productTitle);
        dialog.dismiss();
    }

    public ConfirmPurchaseListener( ShopFragment fragment, String productId, String productTitle) {
        this.fragment = fragment;
        this.productId = productId;
        this.productTitle = productTitle;
    }
}
