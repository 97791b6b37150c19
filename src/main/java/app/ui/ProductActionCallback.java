/*
 * Dialog click handler that keeps a shop fragment and one product's id and name. When the dialog
 * button is pressed, it passes them to the fragment's purchaseProduct.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ProductActionCallback implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment fragment;
    public final String productId;
    public final String productName;

    public ProductActionCallback(ShopFragment fragment, String productId, String productName) {
        this.fragment = fragment;
        this.productId = productId;
        this.productName = productName;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        this.fragment.purchaseProduct(this.productId, this.productName);
    }
}
