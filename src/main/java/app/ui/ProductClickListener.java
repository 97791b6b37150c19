/*
 * Click handler for one quiz list row that reads the row's JSON item and opens the buy dialog
 * through QuizFragment.showBuyDialog.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductClickListener implements View.OnClickListener {
    public final QuizFragment.QuizAdapter adapter;
    public final JSONObject item;

    public ProductClickListener(QuizFragment.QuizAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Each of the four keys must be present. A missing key throws JSONException, so no
            // dialog opens and the error is only logged.
            QuizFragment.showBuyDialog(this.adapter.quizFragment, this.item.getString("title"), this.item.getString("price"), this.item.getString("gift_price"), this.item.getString("id"), "n");
        } catch (JSONException e) {
            Log.e("Ccccc", e.toString() + "-");
        }
    }
}
