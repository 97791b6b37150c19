/*
 * Row click handler that ProductAdapter attaches when a product's has_paid is true. It reads id
 * and title from the row's JSON and calls purchaseProductRetry.
 */
package app.ui;

import android.view.View;


import org.json.JSONException;
import org.json.JSONObject;

public final class ProductClickListener2 implements View.OnClickListener {
    public final ShopFragment.ProductAdapter adapter;
    public final JSONObject product;

    @Override
    public final void onClick(View view) {
        // A missing id or title key only prints a stack trace, and no request is sent.
        try {
            adapter.fragment.purchaseProductRetry(product.getString("id"), product.getString("title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ProductClickListener2(ShopFragment.ProductAdapter shopAdapter, JSONObject jsonObject) {
        this.adapter = shopAdapter;
        this.product = jsonObject;
    }
}
