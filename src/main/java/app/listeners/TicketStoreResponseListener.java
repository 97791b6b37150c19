/*
 * Volley success handler for posting a ticket reply. It re-enables the send button, then reads
 * responseCode from the JSON reply. A 200 shows the server's success text and refreshes the
 * ticket. Any other code, or a parse failure, shows the same fixed error toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketStoreResponseListener
implements com.android.volley.Response.Listener {
    
    public final show_ticket screen;
    
    public TicketStoreResponseListener(
            final show_ticket screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onResponse(
            final Object response) {
        
        String tag="store";
        Log.e(tag,(String) response+" ");
        // The button is restored to full opacity before parsing, so it is usable again whatever
        // the reply contains.
        screen.sendButton.setEnabled(true);
        screen.sendButton.setAlpha(
                (float) 1);
        
        try {
            
            JSONObject store=new JSONObject(
                    (String) response);
            // responseCode is read from the body, not from the HTTP status. For example,
            // {"responseCode":200,"success":"..."} takes the success path, while a 422 goes to the
            // else branch. A reply with no responseCode throws and reaches the catch.
            if (store.getInt("responseCode")
                    ==200) {
                String message=store
                        .getString("success");
                Toast.makeText(
                        screen.getApplicationContext(),
                        message,Toast.LENGTH_LONG)
                        .show();
                // On success, clears the input, hides the keyboard, then reloads the ticket
                // from the server.
                screen.newTicketInput.setText("");
                screen.alertHelper.hideKeyboard(
                        screen);
                // The reload fetches the thread again, so the new reply shows once
                // TicketDetailResponseListener handles the fresh response.
                screen.loadTicket();
            } else {
                Toast.makeText(
                        screen.getApplicationContext(),
                        "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f\u0647 \u0627\u0633\u062a",
                        Toast.LENGTH_LONG)
                        .show();
            }
            
        } catch (JSONException e) {
            // A malformed reply gives the same toast as a non-200 code, so the user cannot tell
            // the two apart.
            e.printStackTrace();
            Toast.makeText(
                    screen.getApplicationContext(),
                    "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f\u0647 \u0627\u0633\u062a",
                    Toast.LENGTH_LONG)
                    .show();
        }
        
    }
    
}
