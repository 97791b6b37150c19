package app.listeners;

/**
 * Shared handler that only passes the error, tagged "ticket-subject_er", to ApiUtils.logError. Use the single
 * instance.
 */
public final class TicketSubjectErrorHandler implements com.android.volley.Response.ErrorListener {

    public static final TicketSubjectErrorHandler instance = new TicketSubjectErrorHandler();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        app.util.ApiUtils.logError(error, new StringBuilder(), "-", "ticket-subject_er");
    }
}
