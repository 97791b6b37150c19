/*
 * Shows the tickets list from a response that must be a top-level JSON array. An empty array shows
 * the no-data image and hides the list; a non-empty one hides the image, sets up the list and
 * attaches a TicketAdapter. The status text is hidden in either case, while a response that is not
 * an array makes it visible with the retry label instead.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.tickets;


import org.json.JSONArray;
import org.json.JSONException;
import androidx.recyclerview.widget.RecyclerView;

public final class TicketsResponseListener implements com.android.volley.Response.Listener {
    public final tickets ticketsActivity;

    public TicketsResponseListener(tickets ticketsActivity) {
        this.ticketsActivity = ticketsActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;
        Log.e("tickets", res + "-");
        try {
            JSONArray ticketsArray = new JSONArray(res);
            if (ticketsArray.length() == 0) {
                ticketsActivity.noDataImage.setVisibility(View.VISIBLE);
                ticketsActivity.ticketsList.setVisibility(View.GONE);
            } else {
                ticketsActivity.noDataImage.setVisibility(View.GONE);
                ticketsActivity.ticketsList.setVisibility(View.VISIBLE);
                ticketsActivity.ticketsList.setNestedScrollingEnabled(false);
                ticketsActivity.ticketsList.setLayoutManager(new LinearLayoutManager(ticketsActivity, RecyclerView.VERTICAL, false));
                ticketsActivity.ticketsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                ticketsActivity.ticketsList.setAdapter(ticketsActivity.new TicketAdapter(ticketsArray));
            }
            ticketsActivity.statusText.setVisibility(View.GONE);
        } catch (JSONException e) {
            // The list and no-data image keep whatever state they had before the failed parse.
            ticketsActivity.statusText.setText("تلاش مجدد");
            ticketsActivity.statusText.setVisibility(View.VISIBLE);
        }
    }
}
