/*
 * Parses the verify response as JSON. When its "token" value is longer than ten characters, it
 * saves the token to the Login activity's prefs and calls fetchProfile. Otherwise it restores the
 * button label and shows error 6 or 7 on the status line.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.pelsatec.amoozeshmelli.Activity.Login;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginVerifyResponseListener implements com.android.volley.Response.Listener {
    public final Login login;

    public LoginVerifyResponseListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            // A missing "token" or a body that isn't JSON throws JSONException and ends in the
            // catch (code 7); a short token such as "abc" gives code 6.
            if (json.getString("token").length() > 10) {
                SharedPreferences.Editor edit = login.prefs.edit();
                edit.putString("bcvxcsdf374yrhdczsq327t9087gav", json.getString("token"));
                // commit writes before returning, so the token is saved before fetchProfile runs.
                edit.commit();
                login.fetchProfile();
                return;
            }
            login.loginButton.setText("بررسی کد");
            login.statusText.setText("خطایی بوجود آمده است . کد خطا 6");
        } catch (JSONException unused) {
            login.loginButton.setText("بررسی کد");
            login.statusText.setText("خطایی بوجود آمده است . کد خطا 7");
        }
    }
}
