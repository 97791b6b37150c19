/*
 * Handles the profile reply on the Login screen in two independent passes over the same body. The
 * first copies fields from the nested "data" object into the screen's shared preferences under
 * fixed keys. The second picks the next screen: Edit_profile with flag "first" when city_id or
 * grade_id is "null", otherwise MainActivity. It then finishes Login. Because each pass parses the
 * body again, a failure while storing does not stop navigation.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetProfileListener implements com.android.volley.Response.Listener {
    public final Login login;

    public GetProfileListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        Log.e("get_profile", s + "-");
        try {
            JSONObject response = new JSONObject(s);
            // "data" holds a JSON string rather than a nested object, so it is parsed a second
            // time.
            JSONObject profile = new JSONObject(response.getString("data"));
            SharedPreferences.Editor edit = login.prefs.edit();
            // An empty full name leaves any stored value untouched rather than clearing it.
            if (!profile.getString("fullName").isEmpty()) {
                // A full name that starts with "09" is a phone number, so it is stored empty.
                if (profile.getString("fullName").startsWith("09")) {
                    edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", "");
                } else {
                    edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", profile.getString("fullName"));
                }
            }
            // The user name, grade id, city id and admin flag are written only when non-empty,
            // like the full name.
            if (!profile.getString("userName").isEmpty()) {
                edit.putString("pourycvwt364htbvdtdtwghruf", "" + profile.getString("userName"));
            }
            // The wallet fields are written unconditionally. The empty-string concatenation only
            // turns each value into a String.
            edit.putString("nvbe73524wdyc8rgto95ht9h6it", "" + profile.getString("wallet"));
            edit.putString("zasqe243dey36rwdfwdw7tdw", "" + profile.getString("gift_wallet"));
            if (!profile.getString("grade_id").isEmpty()) {
                edit.putString("c237f9ebsnvsgdf23536243gduw72rte", "" + profile.getString("grade_id"));
            }
            if (!profile.getString("city_id").isEmpty()) {
                edit.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "" + profile.getString("city_id"));
            }
            if (!profile.getString("is_admin").isEmpty()) {
                edit.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "" + profile.getString("is_admin"));
            }
            edit.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "" + profile.getString("profile_pic"));
            // This constant is written on every run that gets this far, whatever the profile
            // holds.
            edit.putString("bcrws5428867574ehbeyrhjt664hyy7", "comp");
            // org.json's getString turns a JSON null into the text "null", so this compares
            // against that string. A non-null city must itself be a JSON string holding an object
            // with "name". The grade check below works the same way with "title".
            if (!profile.getString("city").equals("null")) {
                edit.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "" + new JSONObject(profile.getString("city")).getString("name"));
            }
            if (!profile.getString("grade").equals("null")) {
                edit.putString("jhgftrfeyd73rfr7t3fydu8ygw", "" + new JSONObject(profile.getString("grade")).getString("title"));
            }
            // commit() writes synchronously. Any exception before it means none of the puts above
            // are saved.
            edit.commit();
        } catch (JSONException e) {
            // A missing key or malformed value lands here and changes the login button's text.
            // Navigation is still tried below.
            Log.e("errrrr879", e.toString() + "-");
            login.loginButton.setText("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f");
        }
        Intent intent;
        try {
            JSONObject response = new JSONObject(s);
            JSONObject profile = new JSONObject(response.getString("data"));
            // Users without a city or grade complete their profile first.
            if (profile.getString("city_id").equals("null") || profile.getString("grade_id").equals("null")) {
                intent = new Intent(login, Edit_profile.class);
                intent.putExtra("flag", "first");
            } else {
                intent = new Intent(login, MainActivity.class);
            }
            login.startActivity(intent);
            login.finish();
        } catch (JSONException e) {
            // If this second parse fails, the failure is only logged and the user stays on Login.
            Log.e("get_profile6325", e.toString() + "-");
        }
    }
}
