/*
 * A click listener that starts the newticket activity from the tickets activity it holds, using an
 * explicit Intent with no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.tickets;

/**
 * Listener for opening the "New Ticket" activity.
 */
public class NewTicketClickListener implements View.OnClickListener {
    public final tickets activity;

    public NewTicketClickListener(tickets activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, newticket.class));
    }
}
