/*
 * Sets up the settings screen. It applies the layout and a light status bar and opens a named
 * private preferences file. It also builds an alert dialog with its waiting text, reads the "flag"
 * extra, and looks up the edit-profile, about-us and exit rows and the back icon.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class Setting extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Opens, or creates, the named preferences file in private mode.
        getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);

        SweetAlertDialog progressDialog = new SweetAlertDialog(this, 5);
        // dialog title text and its view
        progressDialog.titleText = "لطفا صبر کنید";
        // The title view may not exist before the dialog is shown, so the text goes to the field,
        // and to the view only when the view is non-null.
        TextView titleView = progressDialog.titleTextView;
        if (titleView != null) {
            titleView.setText("لطفا صبر کنید");
        }
        progressDialog.setContentText("در حال دریافت اطلاعات...");

        // The launching intent must carry extras; otherwise getExtras() returns null and this line
        // throws.
        String flag = getIntent().getExtras().getString("flag");

        LinearLayout profileEditLayout=(LinearLayout)findViewById(R.id.setting_editprofile);
        LinearLayout aboutusLayout=(LinearLayout)findViewById(R.id.setting_aboutus);
        LinearLayout exitLayout=(LinearLayout)findViewById(R.id.setting_exit);

        MaterialIconView  back=(MaterialIconView)findViewById(R.id.setting_back);

    }
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context so views inflated here pass through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
