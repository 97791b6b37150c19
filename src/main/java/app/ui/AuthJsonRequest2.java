package app.ui;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request whose headers carry Accept: application/json and a Bearer token. The token is read from
 * MainActivity.preferences each time getHeaders() builds the map.
 */
public class AuthJsonRequest2 extends StringRequest {

    public AuthJsonRequest2(AdsFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = ApiUtils.newHeaderMap("Accept", "application/json");
        headers.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", new StringBuilder().append("Bearer ")));
        return headers;
    }
}
