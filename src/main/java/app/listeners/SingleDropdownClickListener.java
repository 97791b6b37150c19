/*
 * A click listener on the Single screen that builds an AlertDialog from the dialog_drop1 layout.
 * It fills the dialog's list with a SectionListAdapter over the activity's sectionsArray, stores
 * the dialog in activity.alertDialog and shows it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.R;
import android.graphics.Color;

/**
 * Shows a dialog with the list of sections to choose from.
 */
public final class SingleDropdownClickListener implements View.OnClickListener {

    public final Single activity;

    public SingleDropdownClickListener(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View rootView = activity.getLayoutInflater().inflate(R.layout.dialog_drop1, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.dialog_drop1_list);
        ((TextView) rootView.findViewById(R.id.dialog_drop1_title)).setText("انتـــخاب قسمت");
        // Adapter and list setup are wrapped so that an exception there is only printed. The
        // dialog is still created and shown, possibly with an empty list.
        try {
            // SectionListAdapter is an inner class of Single, so it is created through the
            // activity instance.
            Single.SectionListAdapter adapter = activity.new SectionListAdapter(activity.sectionsArray);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogBuilder.setView(rootView);
        // Each click builds a new dialog and overwrites the reference the activity held before.
        activity.alertDialog = dialogBuilder.create();
        Window window = activity.alertDialog.getWindow();
        // Transparent background for the dialog window
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.alertDialog.show();
    }
}
