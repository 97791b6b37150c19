/*
 * Validates the new-ticket form. When all checks pass, it disables the submit button and POSTs a
 * TicketRequest whose response and error handlers are bound to the screen. Checks run in a fixed
 * order, and only the first failure is reported as a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.android.volley.Request;

public class NewTicketSubmitClickListener 
implements View.OnClickListener {
    
    public final newticket screen;
    
    public NewTicketSubmitClickListener(
            final newticket screen) {
        this.screen=screen;
    }
    
    @Override
    public void onClick(View view) {
        
        // An empty message means every check passed. Each branch either sets exactly one message
        // or sends the request, never both.
        String message="";
        // The string "0" counts as no subject selected and blocks sending before the text fields
        // are checked.
        if (screen.selectedSubject
                .equals("0")) {
            message="\u0644\u0637\u0641\u0627 \u0645\u0648\u0636\u0648\u0639 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f";
        } else if (screen.titleInput.getText()
                .toString()
                .length()<2) {
            message="\u0644\u0637\u0641\u0627 \u0639\u0646\u0648\u0627\u0646 \u062a\u06cc\u06a9\u062a \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f";
        } else if (screen.textInput.getText()
                .toString()
                .length()<2) {
            message="\u0644\u0637\u0641\u0627 \u0645\u062a\u0646 \u062a\u06cc\u06a9\u062a \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f";
        } else {
            // The button is disabled and dimmed to alpha 0.2 before queueing, so further taps
            // cannot send the ticket again while it is in flight.
            screen.submitButton
                    .setEnabled(false);
            screen.submitButton.setAlpha(
                    ((float) 0.2));
            TicketRequest _submitTicket
                    = new TicketRequest(
                            screen,Request.Method.POST,
                            "https://api.learning-app.example/api/v3/user/ticket/store",
                            new TicketSubmitResponseHandler(
                                    screen),
                            new NewTicketErrorHandler(
                                    screen));
            // A new request queue is obtained from the screen on every successful submit.
            support.network.RequestQueues.newQueue(screen)
                    .add(_submitTicket);
        }
        
        if (!message.equals("")) {
            Toast.makeText(
                            screen.getApplicationContext(),
                            message,
                            Toast.LENGTH_LONG)
                    .show();
        }
        
    }
    
}
