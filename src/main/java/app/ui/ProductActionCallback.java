package app.ui;

import c.j.a.a.a.a.e_2;

/**
 * Dialog callback that buys the product captured at construction; the dialog argument is not used.
 */
public final class ProductActionCallback implements e_2.c_2 {
    public final ShopFragment fragment;
    public final String productId;
    public final String productName;

    public ProductActionCallback(ShopFragment fragment, String productId, String productName) {
        this.fragment = fragment;
        this.productId = productId;
        this.productName = productName;
    }

    @Override
    public final void a(e_2 dialog) {
        this.fragment.purchaseProduct(this.productId, this.productName);
    }
}
