package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.files;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends a JSON accept header and the stored bearer token.
 */
public class AuthorizedJsonRequest extends c.a.b.v.h_2 {
    public AuthorizedJsonRequest(files files, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * The headers are rebuilt on every call, so a token stored later is picked up. With no stored
     * token the header is "Bearer -".
     */
    @Override
    public Map<String, String> o() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
        return headers;
    }
}
