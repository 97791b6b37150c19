/*
 * Volley string request whose only change from the base class is its headers. They ask for JSON
 * and send, as a bearer credential, the token kept in MainActivity.preferences.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Single;

import java.util.HashMap;
import java.util.Map;

public class AuthorizedRequest extends com.android.volley.toolbox.StringRequest {
    public AuthorizedRequest(Single single, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    // Request headers carrying the stored bearer token
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Accept", "application/json");

        // With no saved token the fallback "-" is sent, giving the header value "Bearer -".
        map.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));

        return map;
    }
}
