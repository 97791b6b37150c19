/*
 * Confirm handler used by PurchaseResponseListener's parse-error dialog. It dismisses the dialog
 * first, then calls the fragment's purchaseProductRetry with the stored product id and title.
 */
package app.ui;


import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class RetryDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final ShopFragment fragment;
    public final String productId;
    public final String productTitle;

    public RetryDialogListener(ShopFragment shopFragment, String productId, String productTitle) {
        fragment = shopFragment;
        this.productId = productId;
        this.productTitle = productTitle;
    }

    @Override
    public final void onClick(SweetAlertDialog it) {

        it.dismiss();

        fragment.purchaseProductRetry(productId, productTitle);
    }
}
