/*
 * Retry button handler that reloads the ticket through show_ticket.loadTicket. This is the same
 * reload TicketStoreResponseListener runs after a successful reply.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;

public final class ShowTicketReloadClickListener 
implements View.OnClickListener {
    
    public final show_ticket screen;
    
    public ShowTicketReloadClickListener(
            final show_ticket screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onClick(
            final View view) {
        screen.loadTicket();
    }
    
}
