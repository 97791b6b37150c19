package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.newticket;

/**
 * Shared handler that only passes the error, tagged "ticket-subject_er", to ApiUtils.logError. Use the single
 * instance.
 */
public final class TicketSubjectErrorHandler implements com.android.volley.Response.ErrorListener {

    public static final TicketSubjectErrorHandler instance = new TicketSubjectErrorHandler();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Reads the static field; the value is not used.
        int dismissDialogsFlag = newticket.status;
        app.util.ApiUtils.logError(error, new StringBuilder(), "-", "ticket-subject_er");
    }
}
