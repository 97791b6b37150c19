/*
 * Shows one support ticket and its message thread. onCreate reads the "ticket_id" extra, binds the
 * views and calls loadTicket. loadTicket turns the retry button into a wait notice and sends an
 * authorized GET for that ticket, with the response going to TicketDetailResponseListener and
 * failures to TicketErrorListener. showMessages takes a JSON array of messages and fills the list
 * through TicketMessageListAdapter. The retry button's ShowTicketReloadClickListener receives the
 * activity.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ShowTicketReloadClickListener;
import app.listeners.TicketDetailResponseListener;
import app.listeners.TicketErrorListener;
import app.signout.AlertHelper;

import support.network.RequestQueues;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

public class show_ticket extends AppCompatActivity {


    /**
     * Set from the intent in onCreate and appended to the request path in loadTicket.
     */
    public String ticketId = "0";
    public TextView titleView;
    public TextView bodyView;
    public TextView subjectView;
    public TextView statusView;
    public TextView lastUpdateView;
    public LinearLayout writeArea;
    public EditText newTicketInput;
    public ElasticButton sendButton;
    public TextView retryButton;
    public RecyclerView messageList;

    public AlertHelper alertHelper;

    public class TicketMessageListAdapter extends RecyclerView.Adapter<TicketMessageListAdapter.MessageViewHolder> {

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            try {
                // Each element is reparsed from its string form, so the array may hold objects or
                // JSON text.
                JSONObject message = new JSONObject(messages.getString(position));
                if (message.getInt("is_admin") == 1) {
                    holder.userView.setText("پشتیبان");
                    holder.rowLayout.setBackgroundColor(Color.parseColor("#ecceff"));
                } else {
                    holder.userView.setText(message.getString("user"));
                }

                holder.messageTextView.setText(message.getString("text"));
                holder.dateView.setText(message.getString("created_at"));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public class MessageViewHolder extends RecyclerView.ViewHolder {

            public TextView userView;
            public TextView messageTextView;
            public TextView dateView;
            public LinearLayout rowLayout;


            public MessageViewHolder(View v) {
                super(v);
                userView = v.findViewById(R.id.row_show_ticket_user);
                messageTextView = v.findViewById(R.id.row_show_ticket_des);
                dateView = v.findViewById(R.id.row_show_ticket_date);
                rowLayout = v.findViewById(R.id.row_show_ticket_mainl);
            }
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_show_ticket, parent, false);

            return new MessageViewHolder(view);
        }

        public JSONArray messages;

        public TicketMessageListAdapter(JSONArray messages) {
            this.messages = messages;
        }

        @Override
        public int getItemCount() {
            return messages.length();
        }
    }

    /**
     * The retry button doubles as a status line. It shows a wait message before the request is
     * sent, and only the response handling hides it again.
     */
    public final void loadTicket() {
        retryButton.setText("لطفا صبر کنید ...");
        retryButton.setVisibility(View.VISIBLE);
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET,
                "https://api.learnhub.example/api/v3/user/ticket/" + ticketId,
                new TicketDetailResponseListener(this), new TicketErrorListener(this)) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));

                return headers;
            }
        };
        RequestQueues.newQueue(this).add(request);
    }

    /**
     * json must be JSON array text. An empty array hides the list, and invalid JSON turns the button
     * into a retry prompt. Both valid cases hide the button.
     */
    public final void showMessages(String json) {
        try {
            JSONArray messages = new JSONArray(json);
            Log.e("asassaas",json+" ");
            // For example "[]" has length 0, so the list is hidden and no adapter is set.
            if (messages.length() == 0) {
                messageList.setVisibility(View.GONE);
            } else {
                messageList.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                messageList.setNestedScrollingEnabled(false);
                // A fresh layout manager, animator and adapter are installed on each non-empty
                // call, replacing any list shown before.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                messageList.setLayoutManager(layoutManager);
                messageList.setItemAnimator(new DefaultItemAnimator());
                TicketMessageListAdapter adapter = new TicketMessageListAdapter(messages);
                messageList.setAdapter(adapter);
            }
            retryButton.setVisibility(View.GONE);

        } catch (JSONException e) {
            retryButton.setText("تلاش مجدد");
            retryButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_ticket);
        messageList = findViewById(R.id.show_tickets_list);
        // retryButton must be found before loadTicket runs, because loadTicket writes to it
        // straight away.
        retryButton = findViewById(R.id.show_tickets_try);
        retryButton.setOnClickListener(new ShowTicketReloadClickListener(this));


        alertHelper = new AlertHelper(this);
        titleView = findViewById(R.id.show_ticket_title);
        bodyView = findViewById(R.id.show_ticket_text);
        subjectView = findViewById(R.id.show_ticket_subject);
        statusView = findViewById(R.id.show_ticket_status);
        lastUpdateView = findViewById(R.id.show_ticket_lastupdate);
        writeArea = findViewById(R.id.show_ticket_writearea);
        newTicketInput = findViewById(R.id.show_ticket_newticket);
        sendButton = findViewById(R.id.show_ticket_submit);

        // The caller must pass "ticket_id". getExtras() returns null when the intent has no
        // extras.
        ticketId = getIntent().getExtras().getString("ticket_id");
        loadTicket();
    }

    /**
     * Wraps the context so ViewPump can intercept view inflation.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
