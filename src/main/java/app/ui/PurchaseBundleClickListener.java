/*
 * A row button in the quiz list that opens QuizFragment's buy dialog for one JSON item. It passes
 * the item's title, price, gift_price and id with the flag "n".
 */
package app.ui;

import android.view.View;


import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;

public final class PurchaseBundleClickListener implements View.OnClickListener {

    public final QuizFragment.QuizAdapter listener;
    public final JSONObject item;

    public PurchaseBundleClickListener(QuizFragment.QuizAdapter quizAdapter, JSONObject json) {
        listener = quizAdapter;
        item = json;
    }

    @Override
    public final void onClick(View it) {
        try {
            QuizFragment.showBuyDialog(listener.quizFragment, item.getString("title"), item.getString("price"), item.getString("gift_price"), item.getString("id"), "n");
        } catch (JSONException e) {
            ApiUtils.logError(e, new StringBuilder(), "-", "Ccccc");
        }
    }
}
