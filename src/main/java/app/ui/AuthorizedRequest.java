package app.ui;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import c.a.b.p;

import java.util.HashMap;
import java.util.Map;

public class AuthorizedRequest extends c.a.b.v.h_2 {
    public AuthorizedRequest(RequestContext requestContext, int method, String url, final p.b_2 successListener, final p.a_2 failureListener) {
        super(method, url, successListener, failureListener);
    }

    /**
     * These headers go on every request. When the stored token is absent, the preference default
     * produces the header "Bearer -".
     */
    @Override
    public Map<String, String> o() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        params.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        return params;
    }
}
