/*
 * On a failed ticket request for the show_ticket screen, logs the error through ApiUtils.logError
 * with the tag "tickets_er" and reveals the retry button with its retry label.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;


import app.util.ApiUtils;

public final class TicketErrorListener implements com.android.volley.Response.ErrorListener {
    public final show_ticket activity;

    public TicketErrorListener(show_ticket outer) {
        this.activity = outer;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ApiUtils.logError(error, new StringBuilder(), "-", "tickets_er");
        activity.retryButton.setVisibility(View.VISIBLE);
        activity.retryButton.setText("تلاش مجدد");
    }
}
