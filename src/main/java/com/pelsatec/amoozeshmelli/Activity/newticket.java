/*
 * Screen for writing a new support ticket. onCreate binds the title and text inputs and the submit
 * button, then fetches the list of ticket subjects with an authorized GET whose response goes to
 * TicketSubjectHandler. SubjectListAdapter renders that list, one row per subject's "name", and
 * gives each row a NewTicketSelectClick that carries the parsed subject object. selectedSubject,
 * subjectDialog and subjectLabel are public so code outside the class can read and update them.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.NewTicketAuthorizedRequest;
import app.listeners.NewTicketSelectClick;
import app.listeners.NewTicketSubmitClickListener;
import app.listeners.TicketSubjectErrorHandler;
import app.listeners.TicketSubjectHandler;

import support.network.RequestQueues;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

public class newticket extends AppCompatActivity {

    /**
     * A single shared instance, full width and wrap-content height, applied to every subject row
     * and its text.
     */
    public LinearLayout.LayoutParams rowParams;
    public AlertDialog subjectDialog;
    public EditText titleInput;
    public EditText textInput;
    public ElasticButton submitButton;
    public TextView subjectLabel;
    public String selectedSubject = "0";

    public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.SubjectViewHolder> {
        /**
         * Outer activity reference kept on the adapter, which the row click listeners receive.
         */
        public final newticket activity = newticket.this;

        public class SubjectViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public SubjectViewHolder(View v) {
                super(v);
                nameView = v.findViewById(R.id.row_list_cg_name);
            }
        }

        @Override
        public void onBindViewHolder(SubjectViewHolder holder, int position) {
            try {
                // Each element is read as a string and reparsed, so the array may hold objects or
                // JSON text.
                JSONObject subject = new JSONObject(subjects.getString(position));
                holder.nameView.setText(subject.getString("name"));
                // The listener receives the adapter together with the whole subject object, not
                // just its name.
                holder.itemView.setOnClickListener(new NewTicketSelectClick(this, subject));
                holder.itemView.setLayoutParams(rowParams);
                holder.nameView.setLayoutParams(rowParams);

            } catch (JSONException e) {

            }
        }

        @Override
        public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_list_citygrade, parent, false);
            return new SubjectViewHolder(view);
        }

        /**
         * The array passed to the constructor, which both getItemCount and binding read.
         */
        public JSONArray subjects;

        public SubjectListAdapter(JSONArray subjects) {
            this.subjects = subjects;
        }

        @Override
        public int getItemCount() {
            return subjects.length();
        }

        /**
         * Returning the position makes every row its own view type, so a holder is never reused
         * for a different position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newticket);
        // Created before anything is bound, because the adapter applies it to every row.
        rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleInput = findViewById(R.id.new_ticket_title);
        textInput = findViewById(R.id.new_ticket_text);
        submitButton = findViewById(R.id.new_ticket_submit);
        subjectLabel = findViewById(R.id.new_ticket_select_subject);


        // The submit listener is attached before the subjects arrive, so a tap can happen while no
        // subject has been chosen.
        submitButton.setOnClickListener(new NewTicketSubmitClickListener(this));
        // The subject list arrives in TicketSubjectHandler.
        NewTicketAuthorizedRequest request = new NewTicketAuthorizedRequest(this, Request.Method.GET,
                "https://api.learnhub.example/api/v3/user/ticket-subject",
                new TicketSubjectHandler(this), TicketSubjectErrorHandler.instance);
        RequestQueues.newQueue(this).add(request);

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
