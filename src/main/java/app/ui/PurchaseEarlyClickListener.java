/*
 * A row button in the quiz list that opens QuizFragment's buy dialog for one JSON item. It passes
 * early_price where the other purchase listeners pass price, and the flag "p" instead of "n".
 */
package app.ui;

import android.view.View;


import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;

public final class PurchaseEarlyClickListener implements View.OnClickListener {

    public final QuizFragment.QuizAdapter listener;
    public final JSONObject item;

    public PurchaseEarlyClickListener(QuizFragment.QuizAdapter quizAdapter, JSONObject json) {
        listener = quizAdapter;
        item = json;
    }

    @Override
    public final void onClick(View it) {
        try {
            QuizFragment.showBuyDialog(listener.quizFragment, item.getString("title"), item.getString("early_price"), item.getString("gift_price"), item.getString("id"), "p");
        } catch (JSONException e) {
            ApiUtils.logError(e, new StringBuilder(), "-", "Ccccc");
        }
    }
}
