package app.listeners;

import android.os.Handler;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.newticket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Select current item and dismiss the subject list dialog
 */
public class NewTicketSelectClick implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.newticket.SubjectListAdapter adapter;
    public final JSONObject item;

    public NewTicketSelectClick(com.pelsatec.amoozeshmelli.Activity.newticket.SubjectListAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Function called when the view is clicked
     *
     * @param v : View clicked
     */
    @Override
    public void onClick(View v) {
        // The changes apply 400 ms after the tap. The no-argument Handler uses the current
        // thread's looper, so this must be called on the UI thread.
        new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //change selected subject text to tapped item and dismiss the dialog
                            adapter.activity.subjectLabel.setText(item.getString("name"));
                            // TicketRequest sends this value as ticket_subject_id.
                            adapter.activity.selectedSubject = item.getString("id");
                            adapter.activity.subjectDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                , 400L);
    }
}
