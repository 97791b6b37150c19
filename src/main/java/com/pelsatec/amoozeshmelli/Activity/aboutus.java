/*
 * Shows an about-us screen of seven underlined text lines and requests contact information from
 * the server. onCreate finds the views, prepares loadingDialog with a waiting title and content
 * text, underlines each line, and calls loadContactInfo last, because that method shows the dialog
 * built earlier. The GET reply goes to RolesResponseListener and a failure goes to
 * AboutusRolesErrorListener, and each is given this activity.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import app.listeners.AboutusRolesErrorListener;
import app.listeners.RolesResponseListener;

import com.pelsatec.amoozeshmelli.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

public class aboutus extends AppCompatActivity {
    /**
     * Public fields, reachable from the listeners that are given this activity.
     */
    public TextView textLine1, textLine2, textLine3, textLine4, textLine5, textLine6, textLine7;
    public SweetAlertDialog loadingDialog;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        // dark status bar icons
        View decorView = getWindow().getDecorView();

        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        textLine1 = (TextView)findViewById(R.id.aboutus_txt1);
        textLine2 = (TextView)findViewById(R.id.aboutus_txt2);
        textLine3 = (TextView)findViewById(R.id.aboutus_txt3);
        textLine4 = (TextView)findViewById(R.id.aboutus_txt4);
        textLine5 = (TextView)findViewById(R.id.aboutus_txt5);
        textLine6 = (TextView)findViewById(R.id.aboutus_txt6);
        textLine7 = (TextView)findViewById(R.id.aboutus_txt7);
        // Built once in onCreate and reused; loadContactInfo shows it, so it must exist before
        // that call.
        loadingDialog = new SweetAlertDialog(this, 5);
        // The message is stored in titleText and, only if titleTextView already exists, also
        // written straight into it, so both paths show the same text.
        loadingDialog.titleText = "لطفا صبر کنید...";
        TextView textView = loadingDialog.titleTextView;
        if (textView != null) {
            textView.setText("لطفا صبر کنید...");
        }
        loadingDialog.setContentText("در حال دریافت اطلاعات");
        // ORing in UNDERLINE_TEXT_FLAG keeps whatever paint flags the view already has and only
        // adds the underline; the same is done for each of the seven lines.
        textLine1.setPaintFlags(textLine1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textLine2.setPaintFlags(textLine2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textLine3.setPaintFlags(textLine3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textLine4.setPaintFlags(textLine4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textLine5.setPaintFlags(textLine5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textLine6.setPaintFlags(textLine6.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textLine7.setPaintFlags(textLine7.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        loadContactInfo();
    }



    public final void loadContactInfo(){
        try {
            // A failing show() is ignored, so the request is still built and queued.
            loadingDialog.show();
        } catch (Exception e) {

        }
        // Only getHeaders() is overridden here; unlike Subjects, no lesson or subject id is attached.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET,"https://api.school.example/api/v2/contactus",new RolesResponseListener(this), new AboutusRolesErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String>headers=new HashMap<>();
                headers.put("Accept","application/json");
                // The token is read when Volley builds the headers; if none is stored, the header
                // is "Bearer -".
                headers.put("Authorization","Bearer "+MainActivity.preferences.getString("bcvxcsdf374yrhdczsq327t9087gav","-"));
                return headers;
            }
        };
        support.network.RequestQueues.newQueue(this).add(request);
    }
}
