/*
 * Click handler for a shop product row: it reads the item's "id" and "title" and passes them to
 * the owning ShopFragment's purchaseProductRetry. A missing key is logged through
 * ApiUtils.logError, and no purchase call is made.
 */
package app.ui;

import android.view.View;

import app.util.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseClickListener implements View.OnClickListener {

    public final ShopFragment.ProductAdapter owner;
    public final JSONObject item;

    public PurchaseClickListener(ShopFragment.ProductAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        try {
            owner.fragment.purchaseProductRetry(item.getString("id"), item.getString("title"));
        } catch (JSONException e) {
            ApiUtils.logError(e, new StringBuilder(), "-", "Ccccc");
        }
    }
}
