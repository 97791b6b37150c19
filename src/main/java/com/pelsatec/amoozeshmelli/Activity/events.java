/*
 * Shows the user's notifications in a RecyclerView and fetches them from the server. onCreate sets
 * EventsClickListener on statusText and calls loadNotifications. That method shows a waiting text
 * in statusText and queues a GET whose reply goes to NotificationsResponseListener and whose
 * failure goes to EventsRetryCallback. NotificationAdapter binds each notification by unwrapping
 * two nested "data" layers to reach its title, message and icon.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import support.network.RequestQueues;

import com.bumptech.glide.Glide;

import app.listeners.EventsClickListener;
import app.listeners.EventsRetryCallback;
import app.listeners.NotificationsResponseListener;

import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Lists the user's notifications. statusText serves as both the status label and the retry button.
 */
public class events extends AppCompatActivity {
/**
 * Public fields, reachable from the listeners that are given this activity.
 */
public RecyclerView notificationList;
    public ImageView emptyView;
    public TextView statusText;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.events);
        notificationList = (RecyclerView)findViewById(R.id.events_list);
        statusText = (TextView)findViewById(R.id.events_try);
        statusText.setOnClickListener(new EventsClickListener(this));
        emptyView = (ImageView)findViewById(R.id.events_nodata);
        // Runs after statusText is found, since loadNotifications writes to it.
        loadNotifications();

    }

    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.EventViewHolder> {
        public JSONArray items;
        public class EventViewHolder extends RecyclerView.ViewHolder {
            public TextView title, des, date;
            public ImageView icon;

            public EventViewHolder(View itemView) {
                super(itemView);
                title = (TextView)itemView.findViewById(R.id.row_events_title);
                date = (TextView)itemView.findViewById(R.id.row_events_date);
                des=(TextView)itemView.findViewById(R.id.row_events_des);
                icon = (ImageView)itemView.findViewById(R.id.row_events_icon);
            }
        }

        public NotificationAdapter(JSONArray items) {
            this.items = items;
        }

        @Override
        public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_events, parent, false);
            return new EventViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(EventViewHolder holder, int position) {
            try {
                // Each level is read with getString and parsed again, so "data" works whether it
                // holds a nested object or a JSON-encoded string. Example: a row
                // {"data":{"date":"d","data":{"title":"t","message":"m","icon":"i"}}} yields title
                // t, message m, date d and icon i.
                final JSONObject row = new JSONObject(items.getString(position));
                final JSONObject notification = new JSONObject(row.getString("data"));
                final JSONObject payload = new JSONObject(notification.getString("data"));
                // A missing key throws at that field, so the views not yet set keep whatever the
                // recycled holder showed for its previous row.
                holder.title.setText(payload.getString("title"));
                holder.des.setText(payload.getString("message"));
                // The date comes from the outer notification object, not from the inner payload.
                holder.date.setText(notification.getString("date"));
                // Passing the activity to Glide ties the image load to its lifecycle; the icon
                // value is used as the load source.
                Glide.with(events.this).load(payload.getString("icon")).into(holder.icon);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return items.length();
        }
    }

    public final void loadNotifications(){
        // This replaces whatever statusText last showed with the waiting text and makes it visible each
        // time a load starts.
        statusText.setText("لطفا صبر کنید ...");
        statusText.setVisibility(View.VISIBLE);
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET,"https://api.school.example/api/v2/user/notifications",new NotificationsResponseListener(this),new EventsRetryCallback(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>headers=new HashMap<>();
                headers.put("Accept","application/json");
                // The token is read when Volley builds the headers; a missing token sends "Bearer
                // -".
                headers.put("Authorization","Bearer "+MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav","-"));
                return headers;
            }
        };
        RequestQueues.newQueue(this).add(request);
    }

}
