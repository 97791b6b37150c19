/*
 * Click handler that runs the shop fragment's loadProducts again each time the bound view is
 * clicked.
 */
package app.ui;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final ShopFragment fragment;

    public RetryClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadProducts();
    }
}
