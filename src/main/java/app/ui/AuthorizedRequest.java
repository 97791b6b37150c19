/*
 * Volley string request that adds a JSON Accept header and a bearer-token Authorization header to
 * every call. The Fragment argument is ignored; the method, URL and listeners go straight to
 * StringRequest.
 */
package app.ui;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import com.android.volley.Response;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class AuthorizedRequest extends StringRequest {
    public AuthorizedRequest(Fragment requestContext, int method, String url, final Response.Listener successListener, final Response.ErrorListener failureListener) {
        super(method, url, successListener, failureListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        // The token is read from MainActivity.preferences each time headers are built; if none is
        // stored the header becomes "Bearer -".
        params.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        return params;
    }
}
