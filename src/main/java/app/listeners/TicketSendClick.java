/*
 * Sends a reply on a show_ticket screen. Text shorter than three characters only shows a toast.
 * Otherwise the send button is disabled and dimmed, and a POST ShowTicketRequest carrying the
 * text, built on the ticket's id and store path, is queued with TicketStoreResponseListener and
 * TicketErrorHandler.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.ApiUtils;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.android.volley.Request;

public class TicketSendClick implements View.OnClickListener {
	public final show_ticket ticketScreen;

	public TicketSendClick(show_ticket ticket) {
		this.ticketScreen = ticket;
	}

	@Override
	public void onClick(View v) {
		// The length counts raw characters without trimming, so "ab" is rejected but three spaces
		// pass.
		if (ticketScreen.newTicketInput.getText().toString().length() < 3) {
			Toast.makeText(
					this.ticketScreen.getApplicationContext(),
					"لطفا متن تیکت را بنویسید",
					Toast.LENGTH_LONG)
					.show();
		} else {
			String text = ticketScreen.newTicketInput.getText().toString();
			// Disabling and fading the button keeps a second tap from sending the same reply
			// again.
			ticketScreen.sendButton.setEnabled(false);
			ticketScreen.sendButton.setAlpha(0.2F);
			ShowTicketRequest request = new ShowTicketRequest(ticketScreen, Request.Method.POST,
					ApiUtils.concat(ApiUtils.newBuilder("https://api.edu-portal.example/api/v3/user/ticket-answer/"),
							ticketScreen.ticketId, "/store"),
					new TicketStoreResponseListener(ticketScreen), new TicketErrorHandler(ticketScreen), text);
			support.network.RequestQueues.newQueue(ticketScreen).add(request);
		}
	}
}
