/*
 * Volley string request that adds a JSON Accept header and a bearer Authorization header. The
 * token comes from MainActivity's shared preferences through ApiUtils.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.Map;

import app.util.ApiUtils;

public class MainActivityAuthorizedRequest
extends com.android.volley.toolbox.StringRequest {
    
    public MainActivityAuthorizedRequest(
            final MainActivity activity,
            final int method, final String url,
            final com.android.volley.Response.Listener response_handler,
            final com.android.volley.Response.ErrorListener error_handler) {
        super(method, url, response_handler, error_handler);
    }
    
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers
                =ApiUtils.newHeaderMap("Accept", "application/json");
        StringBuilder builder
                =ApiUtils.newBuilder("Bearer ");
        // Headers are rebuilt each time Volley asks for them. A token saved after the request was
        // constructed is still used, and the "Bearer " prefix comes from a fresh builder on every
        // call.
        headers.put(
                "Authorization", ApiUtils.appendPreference(
                        MainActivity.preferences,
                        "bcvxcsdf374yrhdczsq327t9087gav",
                        "-",
                        builder));
        return headers;
    }
    
}
