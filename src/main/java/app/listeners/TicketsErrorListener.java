/*
 * On a failed tickets request, logs the error through ApiUtils.logError with the tag "tickets_er"
 * and sets the status text to the retry label; its visibility is not changed here.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.tickets;


import app.util.ApiUtils;

public final class TicketsErrorListener implements com.android.volley.Response.ErrorListener {
    public final tickets tickets;

    public TicketsErrorListener(tickets tickets) {
        this.tickets = tickets;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ApiUtils.logError(error, new StringBuilder(), "-", "tickets_er");
        tickets.statusText.setText("تلاش مجدد");
    }
}
