/*
 * A Volley string request that adds two headers to every send: a JSON Accept type and a bearer
 * token read from MainActivity.preferences. The constructor passes method, URL and both listeners
 * straight to StringRequest.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.files;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends a JSON accept header and the stored bearer token.
 */
public class AuthorizedJsonRequest extends com.android.volley.toolbox.StringRequest {
    public AuthorizedJsonRequest(files files, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // A new map is built on each call, so the token is read again for every request. When the
        // key holds no value the header becomes "Bearer -".
        headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        return headers;
    }
}
