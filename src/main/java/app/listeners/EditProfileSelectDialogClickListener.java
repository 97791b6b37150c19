/*
 * Opens a dialog listing the entries parsed from screen.gradeJson, with rows supplied by the
 * screen's GradeAdapter. The built dialog goes into screen.dialog, the same field the city dialog
 * uses, so whichever of the two opened last is the one that field refers to.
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

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.ApiUtils;
import android.graphics.Color;

public final class EditProfileSelectDialogClickListener 
implements View.OnClickListener {
    
    public final Edit_profile screen;
    
    public EditProfileSelectDialogClickListener(
            final Edit_profile screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onClick(
            final View view) {
        AlertDialog.Builder builder=new AlertDialog.Builder(
                screen);
        LayoutInflater inflater
                =screen.getLayoutInflater();
        @SuppressLint("InflateParams")
        View inflatedView=inflater.inflate(
                R.layout.dialog_drop1,null);
        RecyclerView list=inflatedView.findViewById(
                R.id.dialog_drop1_list);
        TextView title=inflatedView.findViewById(
                R.id.dialog_drop1_title);
        title.setText(
                "\u0627\u0646\u062a\u0640\u0640\u0640\u062e\u0627\u0628 \u0645\u0642\u0640\u0640\u0637\u0639");
        try {
            // If gradeJson is not a valid JSON array, the catch below only logs it. The dialog
            // still opens, with an empty list and no adapter.
            JSONArray gradeArray
                    =new JSONArray(
                            screen.gradeJson);
            // GradeAdapter is an inner class of Edit_profile, so it is built through the screen
            // instance with screen.new.
            Edit_profile.GradeAdapter adapter
                    =screen.new GradeAdapter(
                            gradeArray);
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
        // A fresh dialog is created on every click and replaces the reference left by any earlier
        // one, city or grade.
        screen.dialog=builder.create();
        // The window exists only after create(). It is made transparent before show(), so the
        // first frame already has that background.
        ApiUtils.setWindowBackground(Color.TRANSPARENT,
                screen.dialog.getWindow());
        screen.dialog.show();
    }
    
}
