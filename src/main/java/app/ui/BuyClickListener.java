/*
 * Click handler for the continue card of the dialog from ShopFragment.showBuyDialog: it starts the
 * purchase of the stored product, then closes that stored dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public class BuyClickListener implements View.OnClickListener {
    public final ShopFragment fragment;
    public final String productId;
    public final String productTitle;
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        // The purchase request runs asynchronously, so dismissing the dialog right after does not
        // cancel it.
        fragment.purchaseProduct(productId,productTitle);
        dialog.dismiss();
    }
    public BuyClickListener(ShopFragment fragment, String str, String title, AlertDialog dialog) {
        this.fragment = fragment;
        this.productId = str;
        this.productTitle = title;
        this.dialog = dialog;
    }
}
