package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.newticket;

import java.util.Map;

import app.utils.ApiUtils;

/**
 * Request that sends a JSON Accept header and a Bearer Authorization header.
 */
public class NewTicketAuthorizedRequest
extends c.a.b.v.h_2 {
    
    public NewTicketAuthorizedRequest(
            final newticket activity,
            final int method, final String url,
            final c.a.b.p.b_2 response_handler,
            final c.a.b.p.a_2 error_handler) {
        super(method, url, response_handler, error_handler);
    }
    
    @Override
    public Map<String, String> o() {
        // Headers are rebuilt on every call from MainActivity.preferences, so a later call uses
        // whatever the preferences hold at that time.
        Map<String, String> headers
                =ApiUtils.singleHeader("Accept", "application/json");
        StringBuilder builder
                =ApiUtils.startBuilder("Bearer ");
        headers.put(
                "Authorization", ApiUtils.buildAuthHeader(
                        MainActivity.preferences,
                        "bcvxcsdf374yrhdczsq327t9087gav",
                        "-",
                        builder));
        return headers;
    }
    
}
