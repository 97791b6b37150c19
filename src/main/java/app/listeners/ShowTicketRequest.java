package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import java.util.HashMap;
import java.util.Map;

public class ShowTicketRequest extends c.a.b.v.h_2 {
    public final String text;

    /**
     * ticketActivity is not kept. Only text is sent, as the single body parameter.
     */
    public ShowTicketRequest(show_ticket ticketActivity, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a_2 listener2, String text) {
        super(method, url, listener, listener2);
        this.text = text;
    }

    @Override
    public Map<String, String> o() {
        // A fresh header map is built on every call. Authorization comes from c.a.a.a.a_2.v, given
        // the preferences, the key string, "-" and a "Bearer " builder.
        Map<String, String> headers = c.a.a.a.a_2.j("Accept", "application/json");
        headers.put("Authorization", c.a.a.a.a_2.v(MainActivity.preferences,
                "bcvxcsdf374yrhdczsq327t9087gav", "-", c.a.a.a.a_2.h("Bearer ")));
        return headers;
    }

    @Override
    public Map<String, String> p() {
        Map<String, String> params = new HashMap();
        params.put("text", this.text);
        return params;
    }
}
