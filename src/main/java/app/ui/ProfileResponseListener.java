/*
 * Handles the profile API response. It parses the body and copies name, username, both wallet
 * balances, grade, city and admin flag from its data object into MainActivity.preferences under
 * fixed keys. It then shows the two balances, formatted by MainActivity.helper, on both the
 * profile and home tabs. A JSONException at any step stops processing and is logged, and keys
 * already put on the editor are then not committed.
 */
package app.ui;

import android.content.SharedPreferences;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;
import com.android.volley.Response;

public final class ProfileResponseListener implements Response.Listener {

    public static final ProfileResponseListener INSTANCE = new ProfileResponseListener();

    @Override
    public final void onResponse(Object response) {
        // Volley hands the body over as an Object, and this listener casts it to String, which
        // assumes a string request.
        String body = (String) response;
        ApiUtils.logError(body, new StringBuilder(), "-", "get_profile");
        try {
            JSONObject object = new JSONObject(body);
            // The data field is read with getString and parsed again as its own JSONObject; city
            // and grade below are read the same way.
            JSONObject data = new JSONObject(object.getString("data"));

            SharedPreferences.Editor editor = MainActivity.preferences.edit();

            editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", data.getString("fullName"));
            editor.putString("pourycvwt364htbvdtdtwghruf", "" + data.getString("userName"));
            editor.putString("nvbe73524wdyc8rgto95ht9h6it", "" + data.getString("wallet"));
            editor.putString("zasqe243dey36rwdfwdw7tdw", "" + data.getString("gift_wallet"));
            editor.putString("c237f9ebsnvsgdf23536243gduw72rte", "" + data.getString("grade_id"));
            editor.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "" + data.getString("city_id"));
            editor.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "" + data.getString("is_admin"));

            JSONObject city_object = new JSONObject(data.getString("city"));
            editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "" + city_object.getString("name"));

            JSONObject grade_object = new JSONObject(data.getString("grade"));
            editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", "" + grade_object.getString("title"));

            // commit writes synchronously, so the stored values are in place before the views
            // below are updated.
            editor.commit();
            // The wallet views are static fields on ProfileFragment and Tab_home, so a single
            // response updates both tabs.
            ProfileFragment.wallet.setText(MainActivity.helper.formatNumber(data.getString("wallet")));
            ProfileFragment.walletGift.setText(MainActivity.helper.formatNumber(data.getString("gift_wallet")));

            Tab_home.walletBalanceText.setText(MainActivity.helper.formatNumber(data.getString("wallet")));
            Tab_home.walletGiftBalanceText.setText(MainActivity.helper.formatNumber(data.getString("gift_wallet")));

        } catch (JSONException json) {
            ApiUtils.logError(json, new StringBuilder(), "-", "errrrr");
        }
    }
}
