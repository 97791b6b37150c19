/*
 * Handles a failed ticket send in the show_ticket screen by enabling the send button again,
 * showing a fixed error toast and logging the error.
 */
package app.listeners;

import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;

public final class TicketErrorHandler implements com.android.volley.Response.ErrorListener {

    public final show_ticket showTicketActivity;

    public TicketErrorHandler(show_ticket showTicketActivity) {
        this.showTicketActivity = showTicketActivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // The send button is enabled again and its full opacity restored, so the user can retry.
        showTicketActivity.sendButton.setEnabled(true);
        showTicketActivity.sendButton.setAlpha(1.0f);
        Toast.makeText(showTicketActivity.getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
        // The error goes to ApiUtils.logError with the tag "tickets_er".
        app.util.ApiUtils.logError(error, new StringBuilder(), "-", "tickets_er");
    }
}
