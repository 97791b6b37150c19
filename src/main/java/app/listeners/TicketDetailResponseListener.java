/*
 * Volley success handler that fills the show_ticket views from a ticket JSON string: title, text,
 * subject, status name and colour, last update, and the answers passed to showMessages. It also
 * shows or hides the reply area from the status, wires the send button to TicketSendClick, and
 * hides the retry button.
 */
package app.listeners;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketDetailResponseListener 
implements com.android.volley.Response.Listener {
    
    public final show_ticket screen;
    
    public TicketDetailResponseListener(
            final show_ticket screen) {
        this.screen=screen;
    }

    @Override
    public final void onResponse(
            final Object response) {
        
        String tag="tickets";
        // The cast assumes the reply is a String, as a StringRequest delivers. Any other type
        // would throw ClassCastException outside the try.
        Log.e(tag,(String) response+"-");
        
        try {
            
            JSONObject ticket;
            ticket = new JSONObject((String) response);
            
            JSONObject status;
            // status is read with getString and parsed again. This works whether the server sends
            // it as a JSON string or as a nested object, since getString returns the object's JSON
            // text.
            status = new JSONObject(
                    ticket.getString("status"));
            
            screen.titleView.setText(
                    ticket.getString("title"));
            screen.bodyView.setText(
                    ticket.getString("text"));
            screen.subjectView.setText(
                    ticket.getString("subject"));
            
            screen.statusView.setText(
                    status.getString("name"));
            screen.lastUpdateView.setText(
                    ticket.getString(
                            "last_update_at"));
            
            // Color.parseColor throws IllegalArgumentException on an unknown colour string; the
            // status then keeps its background and the rest of the ticket is still shown.
            try {
                screen.statusView.setBackgroundColor(
                        Color.parseColor(
                                status.getString(
                                        "color")));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            
            // replies are only allowed while the ticket is open
            if (status.getInt("open")==1) {
                screen.writeArea.setVisibility(
                        View.VISIBLE);
            } else {
                screen.writeArea.setVisibility(
                        View.GONE);
            }
            
            // Answers are handed over as text, even when the reply holds them as a JSON array.
            screen.showMessages(ticket
                    .getString("ticket_answers"));
            
            // The send listener is attached only after every field above parsed, and it is
            // attached again on each reload.
            screen.sendButton
                    .setOnClickListener(
                            new TicketSendClick(
                                    screen));
            
        } catch (JSONException e) {
            // A JSON error stops at the failing field and leaves later views as they were.
            e.printStackTrace();
        }
        
        // The retry button is hidden even after a parse failure, because this line sits outside
        // the try.
        screen.retryButton.setVisibility(
                View.GONE);
        
    }
    
}
