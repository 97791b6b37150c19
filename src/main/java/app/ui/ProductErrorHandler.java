/*
 * Volley error listener for the shop's product request that logs the failure and shows a fixed
 * message in the fragment's empty-state text.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

public final class ProductErrorHandler implements Response.ErrorListener {
    public final ShopFragment fragment;

    public ProductErrorHandler(ShopFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On a network error, the empty-state text is replaced and made visible.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("u_products_er", error.toString() + "-");
        fragment.emptyText.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        // emptyText is read from the fragment, so the fragment's views must already be created
        // when this error is delivered.
        fragment.emptyText.setVisibility(View.VISIBLE);
    }
}
