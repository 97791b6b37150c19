/*
 * Each click builds a titled list dialog from subjectsJson, with rows from the screen's
 * SubjectListAdapter. The dialog is stored in screen.subjectDialog, where the screen can reach it
 * later. Unlike the edit-profile dialogs, it uses its own dialog field and applies
 * screen.rowParams to the inflated view.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.ApiUtils;
import android.graphics.Color;

/**
 * Opens a list dialog for picking a ticket subject from subjectsJson.
 */
public class NewTicketSubjectDropdownClickListener 
implements View.OnClickListener {
    
    public final newticket screen;
    /**
     * The JSON text is fixed when the listener is constructed. A listener created before new
     * subject data arrives keeps showing the old list.
     */
    public final String subjectsJson;
    
    public NewTicketSubjectDropdownClickListener(
            newticket screen, String subjectsJson) {
        this.screen=screen;
        this.subjectsJson=subjectsJson;
    }
    
    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder
                =new AlertDialog.Builder(screen);
        LayoutInflater inflater=screen
                .getLayoutInflater();
        // A null parent is passed because the dialog attaches the view through setView. The
        // annotation silences the lint warning about that.
        @SuppressLint("InflateParams")
        View inflatedView=inflater.inflate(
                R.layout.dialog_drop1,null);
        RecyclerView list=inflatedView.findViewById(
                R.id.dialog_drop1_list);
        TextView title=inflatedView.findViewById(
                R.id.dialog_drop1_title);
        title.setText("\u0627\u0646\u062a\u0640\u0640\u0640\u062e\u0627\u0628 \u0645\u0648\u0636\u0648\u0639");
        // screen.rowParams must already exist, because it is applied to the root view before the
        // view is handed to the builder.
        inflatedView.setLayoutParams(screen.rowParams);
        try {
            // If subjectsJson is not a valid JSON array, the dialog still opens, with an empty list
            // and no adapter.
            JSONArray subjectArray
                    =new JSONArray(subjectsJson);
            // SubjectListAdapter is an inner class of newticket, so it is created through the
            // screen instance with screen.new.
            com.pelsatec.amoozeshmelli.Activity.newticket.SubjectListAdapter adapter
                    =screen.new SubjectListAdapter(
                            subjectArray);
            RecyclerView.LayoutManager layout
                    =new LinearLayoutManager(screen, RecyclerView.VERTICAL,
                            false);
            list.setLayoutManager(layout);
            list.setItemAnimator(
                    new DefaultItemAnimator());
            list.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        builder.setView(inflatedView);
        // Every click replaces subjectDialog with a newly built dialog. Code that closes it always
        // reaches the most recent one.
        screen.subjectDialog=builder.create();
        // The window comes from the created dialog, so this must follow create(). It also runs
        // before show(), so the dialog opens already transparent.
        ApiUtils.setWindowBackground(Color.TRANSPARENT,
                screen.subjectDialog.getWindow());
        screen.subjectDialog.show();
    }
    
}
