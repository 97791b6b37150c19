/*
 * Click handler for a shop product: it reads title, price, gift_price and id from the item and
 * passes them, with the owning fragment, to ShopFragment.showBuyDialog. A missing key is logged
 * via ApiUtils.logError, and no dialog opens.
 */
package app.ui;

import android.view.View;

import app.util.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShopBuyClickListener implements View.OnClickListener {

    public final ShopFragment.ProductAdapter owner;
    public final JSONObject item;

    public ShopBuyClickListener(ShopFragment.ProductAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        try {
            ShopFragment.showBuyDialog(owner.fragment, item.getString("title"), item.getString("price"), item.getString("gift_price"), item.getString("id"));
        } catch (JSONException e) {
            ApiUtils.logError(e, new StringBuilder(), "-", "Ccccc");
        }
    }
}
