/*
 * A click listener for one row of the tickets list that opens show_ticket for that row, started
 * from the adapter's outer activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.Activity.tickets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the selected ticket.
 */
public class TicketOpenClickListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.tickets.TicketAdapter adapter;
    public final JSONObject item;

    public TicketOpenClickListener(com.pelsatec.amoozeshmelli.Activity.tickets.TicketAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(adapter.outer, show_ticket.class);
            // The integer id is sent as the String extra "ticket_id", so id 42 becomes "42". A
            // missing or non-numeric id throws, the exception is printed and nothing opens.
            intent.putExtra("ticket_id", String.valueOf(item.getInt("id")));
            adapter.outer.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
