/*
 * Opens a dialog listing the cities parsed from screen.cityJson, with rows supplied by the
 * screen's CityAdapter. Each click builds a new dialog and stores it in screen.dialog. Row
 * handlers such as DelayedPickItemClickListener close the dialog through that field.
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

public final class EditProfileDropdownClickListener 
implements View.OnClickListener {
    
    public final Edit_profile screen;
    
    public EditProfileDropdownClickListener(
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
        // A null parent is passed because the dialog attaches the view later through setView. The
        // annotation silences the lint check that flags this.
        @SuppressLint("InflateParams")
        View inflatedView=inflater.inflate(
                R.layout.dialog_drop1,null);
        RecyclerView list=inflatedView.findViewById(
                R.id.dialog_drop1_list);
        TextView title=inflatedView.findViewById(
                R.id.dialog_drop1_title);
        title.setText(
                "\u0627\u0646\u062a\u0640\u0640\u062e\u0627\u0628 \u0634\u0647\u0640\u0640\u0640\u0631");
        try {
            // Invalid JSON leaves the list empty, but the dialog still opens.
            JSONArray cityArray
                    =new JSONArray(
                            screen.cityJson);
            // CityAdapter is an inner class of Edit_profile, so it must be created through the
            // screen instance with screen.new.
            Edit_profile.CityAdapter adapter
                    =screen.new CityAdapter(
                            cityArray);
            // A vertical, non-reversed linear layout lists one city per row from top to bottom.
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
        // Each click overwrites screen.dialog, so row handlers always dismiss the dialog opened
        // most recently.
        screen.dialog=builder.create();
        // create() must come first because the window is taken from the built dialog. Setting the
        // background before show() means the dialog first appears already transparent.
        ApiUtils.setWindowBackground(Color.TRANSPARENT,
                screen.dialog.getWindow());
        screen.dialog.show();
    }
    
}
