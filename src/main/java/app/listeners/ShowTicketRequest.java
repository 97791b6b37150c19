/*
 * Volley string request for the ticket screen that sends a single form field, "text", together
 * with a JSON Accept header and a bearer Authorization header.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import java.util.HashMap;
import java.util.Map;

public class ShowTicketRequest extends com.android.volley.toolbox.StringRequest {
    public final String text;

    public ShowTicketRequest(show_ticket ticketActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String text) {
        super(method, url, listener, errorListener);
        this.text = text;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh header map is built on every call. Authorization comes from ApiUtils.appendPreference, given
        // the preferences, the key string, "-" and a "Bearer " builder.
        Map<String, String> headers = app.util.ApiUtils.newHeaderMap("Accept", "application/json");
        // The header value is rebuilt on each getHeaders call rather than cached in a field.
        headers.put("Authorization", app.util.ApiUtils.appendPreference(MainActivity.preferences,
                "bcvxcsdf374yrhdczsq327t9087gav", "-", app.util.ApiUtils.newBuilder("Bearer ")));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built per call, and it holds only the text passed in at construction.
        Map<String, String> params = new HashMap();
        params.put("text", this.text);
        return params;
    }
}
