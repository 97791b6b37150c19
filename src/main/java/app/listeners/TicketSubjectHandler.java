/*
 * Gets the list of ticket subjects and attaches a dropdown listener to the subject label of the
 * new ticket screen.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.newticket;

public final class TicketSubjectHandler implements com.android.volley.Response.Listener {

    public final newticket ticketActivity;

    public TicketSubjectHandler(newticket ticketActivity) {
        this.ticketActivity = ticketActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        Log.e("ticket-subject", str + "-");
        // The raw reply string goes unparsed into the dropdown listener, made new for each reply.
        ticketActivity.subjectLabel.setOnClickListener(new NewTicketSubjectDropdownClickListener(ticketActivity, str));
    }
}
