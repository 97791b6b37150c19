/*
 * Click handler that calls loadTickets on the tickets activity on every click. The clicked view is
 * ignored.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.tickets;

public final class TicketsClickListener implements View.OnClickListener {
    public final tickets tickets;

    public TicketsClickListener(tickets ticketsActivity) {
        this.tickets = ticketsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.tickets.loadTickets();
    }
}
