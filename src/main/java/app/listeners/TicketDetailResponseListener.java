package app.listeners;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the ticket screen from the detail response and shows the reply area only while the ticket
 * is open.
 */
public final class TicketDetailResponseListener 
implements com.android.volley.Response.Listener {
    
    public final show_ticket holder;
    
    public TicketDetailResponseListener(
            final show_ticket holder) {
        this.holder=holder;
    }

    /**
     * Expects the raw response body as a String; any other type fails the cast before the try
     * block.
     */
    @Override
    public final void onResponse(
            final Object response) {
        
        String tag="tickets";
        Log.e(tag,(String) response+"-");
        
        try {
            
            JSONObject tickets;
            tickets = new JSONObject((String) response);
            
            // The "status" field is parsed again as a JSON object from its string form.
            JSONObject status;
            status = new JSONObject(
                    tickets.getString("status"));
            
            holder.titleView.setText(
                    tickets.getString("title"));
            holder.bodyView.setText(
                    tickets.getString("text"));
            holder.subjectView.setText(
                    tickets.getString("subject"));
            
            holder.statusView.setText(
                    status.getString("name"));
            holder.lastUpdateView.setText(
                    tickets.getString(
                            "last_update_at"));
            
            // Color.parseColor throws IllegalArgumentException on an unknown colour string; the
            // status then keeps its background and the rest of the ticket is still shown.
            try {
                holder.statusView.setBackgroundColor(
                        Color.parseColor(
                                status.getString(
                                        "color")));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            
            // replies are only allowed while the ticket is open
            if (status.getInt("open")==1) {
                holder.writeArea.setVisibility(
                        View.VISIBLE);
            } else {
                holder.writeArea.setVisibility(
                        View.GONE);
            }
            
            holder.showMessages(tickets
                    .getString("ticket_answers"));
            
            holder.sendButton
                    .setOnClickListener(
                            new TicketSendClick(
                                    holder));
            
        } catch (JSONException e) {
            // Views set before the failing key keep their new text; the rest keep their old text.
            e.printStackTrace();
        }
        
        // Runs after both success and a parse failure.
        holder.retryButton.setVisibility(
                View.GONE);
        
    }
    
}
