/*
 * Confirm handler used by PurchaseErrorListener's network-error dialog. It dismisses the dialog,
 * then calls the fragment's purchaseProduct again with the same id and title, whereas
 * RetryDialogListener calls purchaseProductRetry.
 */
package app.ui;


import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class RetryDownloadDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final ShopFragment fragment;
    public final String productId;
    public final String productTitle;

    public RetryDownloadDialogListener(ShopFragment shopFragment, String productId, String productTitle) {
        fragment = shopFragment;
        this.productId = productId;
        this.productTitle = productTitle;
    }

    @Override
    public final void onClick(SweetAlertDialog it) {

        it.dismiss();

        fragment.purchaseProduct(productId, productTitle);
    }
}
