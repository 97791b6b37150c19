package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.j.a.a.a.a.e_2;

import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Settings screen: sets up the light status bar, a waiting dialog and the option rows from the
 * setting layout.
 */
public class Setting extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);

        e_2 progressDialog = new e_2(this, 5);
        // dialog title text and its view
        progressDialog.l = "لطفا صبر کنید";
        TextView titleView = progressDialog.j;
        if (titleView != null) {
            titleView.setText("لطفا صبر کنید");
        }
        progressDialog.e("در حال دریافت اطلاعات...");

        // getExtras() must be non-null, so callers have to start this screen with extras.
        String flag = getIntent().getExtras().getString("flag");

        LinearLayout profileEditLayout=(LinearLayout)findViewById(R.id.setting_editprofile);
        LinearLayout aboutusLayout=(LinearLayout)findViewById(R.id.setting_aboutus);
        LinearLayout exitLayout=(LinearLayout)findViewById(R.id.setting_exit);

        MaterialIconView  back=(MaterialIconView)findViewById(R.id.setting_back);

    }
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
