package app.ui;

/**
 * Confirm action for a purchase dialog. It first starts the purchase for the stored id and title,
 * then dismisses the dialog.
 */
public final class ConfirmPurchaseListener implements c.j.a.a.a.a.e_2.c_2 {
    public final ShopFragment fragment;
    public final String productId;
    public final String productTitle;

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        ShopFragment fragment = this.fragment;
        fragment.purchaseProduct(productId, productTitle);
        dialog.dismiss();
    }

    public ConfirmPurchaseListener( ShopFragment fragment, String productId, String productTitle) {
        this.fragment = fragment;
        this.productId = productId;
        this.productTitle = productTitle;
    }
}
