package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.tickets;

import java.util.Objects;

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
        tickets outer = this.ticketsActivity;
        String res = (String) response;
        Objects.requireNonNull(outer);
        Log.e("tickets", res + "-");
        try {
            // The body must be a bare JSON array. Anything else throws and shows the retry text
            // instead.
            JSONArray ticketsArray = new JSONArray(res);
            // An empty array shows the no-data image in place of the list.
            if (ticketsArray.length() == 0) {
                outer.noDataImage.setVisibility(View.VISIBLE);
                outer.ticketsList.setVisibility(View.GONE);
            } else {
                outer.noDataImage.setVisibility(View.GONE);
                outer.ticketsList.setVisibility(View.VISIBLE);
                outer.ticketsList.setNestedScrollingEnabled(false);
                outer.ticketsList.setLayoutManager(new LinearLayoutManager(outer, RecyclerView.VERTICAL, false));
                outer.ticketsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                outer.ticketsList.setAdapter(outer.new TicketAdapter(ticketsArray));
            }
            // The status text is hidden on both the empty and the non-empty path.
            outer.statusText.setVisibility(View.GONE);
        } catch (JSONException e) {
            outer.statusText.setText("تلاش مجدد");
            outer.statusText.setVisibility(View.VISIBLE);
        }
    }
}
