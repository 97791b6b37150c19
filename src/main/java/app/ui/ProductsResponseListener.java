/*
 * Fills the shop's product list from the reply of the products request. The reply's "data" field
 * holds the array as a string, so it is parsed a second time. An empty array shows noDataImage
 * instead of the list. A non-empty one builds the RecyclerView with a ProductAdapter. A parse
 * failure turns emptyText into a retry label.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.DefaultItemAnimator;
import com.android.volley.Response;
import android.view.View;

public final class ProductsResponseListener implements Response.Listener {
    public final ShopFragment owner;

    public ProductsResponseListener(ShopFragment owner) {
        this.owner = owner;
    }

    @Override public final void onResponse(Object response) {
        String body = (String) response;
        Log.e("u_products", body + "-");
        try {
            JSONObject root = new JSONObject(body);
            JSONArray products = new JSONArray(root.getString("data"));
            // Both branches hide emptyText, so it only shows after a parse failure.
            if (products.length() == 0) {
                owner.noDataImage.setVisibility(View.VISIBLE);
                owner.productList.setVisibility(View.GONE);
                owner.emptyText.setVisibility(View.GONE);
            } else {
                owner.productList.setVisibility(View.VISIBLE);
                owner.noDataImage.setVisibility(View.GONE);
                owner.productList.setNestedScrollingEnabled(false);
                owner.productList.setLayoutManager(new LinearLayoutManager(owner.getActivity()));
                owner.productList.setItemAnimator(new DefaultItemAnimator());
                owner.productList.setAdapter(owner.new ProductAdapter(products));
                owner.emptyText.setVisibility(View.GONE);
                // ScrollFocusTask is posted to run 1800 ms after the adapter is set.
                owner.productList.postDelayed(new ScrollFocusTask(owner), 1800L);
            }
        } catch (JSONException e) {
            // The list and noDataImage keep whatever visibility they had; only emptyText changes.
            owner.emptyText.setText("تلاش مجدد");
            owner.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
