/*
 * Lists tickets fetched with the bearer token kept in MainActivity.preferences. Each onResume
 * calls loadTickets, which puts a wait message in statusText and queues a GET whose success and
 * failure go to TicketsResponseListener and TicketsErrorListener, both given this activity.
 * TicketAdapter turns a JSONArray of ticket objects into rows: each row binds a title, subject,
 * last update, status name and colour, and an open or closed badge, and hands clicks to
 * TicketOpenClickListener. The views found in onCreate are public fields, so onCreate must run
 * before loadTickets or any binding touches them.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.NewTicketClickListener;
import app.listeners.TicketOpenClickListener;
import app.listeners.TicketsResponseListener;
import app.listeners.TicketsErrorListener;
import app.listeners.TicketsClickListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import support.network.RequestQueues;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class tickets extends AppCompatActivity {
    public FloatingActionButton newTicketButton;
    public RecyclerView ticketsList;
    public TextView statusText;
    public ImageView noDataImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tickets);

        ticketsList = findViewById(R.id.tickets_list);
        statusText = findViewById(R.id.tickets_try);
        noDataImage = findViewById(R.id.tickets_nodata);

        // statusText also takes clicks; they go to TicketsClickListener, which receives this
        // activity.
        statusText.setOnClickListener(new TicketsClickListener(this));

        newTicketButton = findViewById(R.id.tickets_newtick);
        newTicketButton.setOnClickListener(new NewTicketClickListener(this));
    }

    /**
     * Wrapping the base context routes this activity's view inflation through ViewPump, so any
     * interceptors registered with it apply to these layouts.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Loading here rather than in onCreate fetches the list on first show and again every time the
     * user comes back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTickets();
    }

    /**
     * statusText is reset to the wait message and made visible before the request goes out, so a
     * repeated load shows progress again; what the screen shows after the reply is up to the two
     * listeners.
     */
    public final void loadTickets() {
        statusText.setText("لطفا صبر کنید ...");
        statusText.setVisibility(View.VISIBLE);
        StringRequest loadTicketRequest = new StringRequest(Request.Method.GET, "https://api.lessons.example/api/v3/user/ticket", new TicketsResponseListener(
                this), new TicketsErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley calls getHeaders when it sends the request, so the token is read from
                // MainActivity.preferences at that moment; if nothing is stored under that key,
                // the header becomes "Bearer -".
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                return headers;
            }
        };
        // RequestQueues.newQueue reuses one queue per application context.
        RequestQueues.newQueue(this).add(loadTicketRequest);
    }

    /**
     * Adapter over a JSONArray whose entries are ticket objects; outer gives code that holds only
     * the adapter a reference to the enclosing activity.
     */
    public class TicketAdapter extends RecyclerView.Adapter {
        public final tickets outer = tickets.this;
        public JSONArray items;

        @Override
        public int getItemCount() {
            return items.length();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ticket, parent, false);
            TicketViewHolder viewHolder = new TicketViewHolder(view);
            return viewHolder;
        }

        public TicketAdapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TicketViewHolder itemHolder = (TicketViewHolder) holder;
            try {
                // Each entry is read back as a string and reparsed, and status is reparsed the
                // same way, so this works whether the array holds nested objects or their JSON
                // text; a missing key throws JSONException.
                JSONObject ticketItem = new JSONObject(items.getString(position));
                JSONObject statusItem = new JSONObject(ticketItem.getString("status"));
                itemHolder.titleView.setText(ticketItem.getString("title"));
                itemHolder.descView.setText("موضوع : " + ticketItem.getString("subject"));
                itemHolder.dateView.setText("آخرین بروزرسانی: " + ticketItem.getString("last_update"));
                itemHolder.statusView.setText(statusItem.getString("name"));
                // An unknown colour string keeps the text's colour.
                try {
                    itemHolder.statusView.setTextColor(Color.parseColor(statusItem.getString("color")));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                // Only an open value of exactly 1 picks the open badge; 0, 2 or any other integer
                // gives the closed badge, and a non-numeric value throws JSONException.
                if (statusItem.getInt("open") == 1) {
                    itemHolder.openView.setText("تیکت باز");
                    itemHolder.openView.setBackgroundResource(R.drawable.open_ticket_back);
                } else {
                    itemHolder.openView.setText("تیکت بسته");
                    itemHolder.openView.setBackgroundResource(R.drawable.close_ticket_back);
                }

                // The listener gets the adapter and this ticket's parsed object, and each rebind
                // replaces the listener the holder had before.
                itemHolder.itemView.setOnClickListener(new TicketOpenClickListener(this, ticketItem));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up the five row views once per inflated row so binding doesn't repeat
         * findViewById.
         */
        public class TicketViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, descView, dateView, statusView, openView;

            public TicketViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.row_ticket_title);
                dateView = itemView.findViewById(R.id.row_ticket_date);
                descView = itemView.findViewById(R.id.row_ticket_des);
                statusView = itemView.findViewById(R.id.row_ticket_status);
                openView = itemView.findViewById(R.id.row_ticket_open);
            }
        }
    }

}
