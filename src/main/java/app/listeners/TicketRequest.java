/*
 * Volley string request that submits a new ticket from the newticket screen, adding JSON accept
 * and bearer authorization headers and sending the ticket text, title and chosen subject as form
 * parameters.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.newticket;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiUtils;

public class TicketRequest extends com.android.volley.toolbox.StringRequest {
    public final newticket ticketActivity;

    public TicketRequest(newticket ticketActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.ticketActivity = ticketActivity;
    }

    /**
     * Add headers to the request
     *
     * @return Map<String, String> headers
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = ApiUtils.newHeaderMap("Accept", "application/json");
        StringBuilder builder = ApiUtils.newBuilder("Bearer ");
        // Authorization is built as in QuizRequest: ApiUtils.appendPreference given
        // MainActivity.preferences, a fixed key, "-" and a builder holding "Bearer ".
        headers.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", builder));
        return headers;
    }

    /**
     * Add paramaters to the request
     *
     * @return Map<String, String> dataMap
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> dataMap = new HashMap<>();
        // Values are read from the screen's inputs and selectedSubject when Volley builds the
        // body, so edits made before sending are included.
        dataMap.put("text", ticketActivity.textInput.getText().toString());
        dataMap.put("title", ticketActivity.titleInput.getText().toString());
        dataMap.put("ticket_subject_id", ticketActivity.selectedSubject);
        return dataMap;
    }

}
