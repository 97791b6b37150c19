/*
 * Fills the about screen's contact lines from the server's list of entries. It logs the body and
 * closes the loading dialog. It then parses a JSON array and, for each entry, uses the numeric
 * "type" to pick a text line to fill and the click listener to attach. A JSON error shows a dialog
 * whose confirm goes to an AboutusDismissListener.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.aboutus;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class RolesResponseListener implements com.android.volley.Response.Listener {
    public final aboutus aboutus;

    public RolesResponseListener(aboutus aboutusActivity) {
        this.aboutus = aboutusActivity;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast is outside both try blocks, so a non-String response throws before anything is
        // shown.
        String str = (String) response;
        Log.e("roles", str + "-");
        // Any exception while dismissing is swallowed, so parsing still runs if the loading dialog
        // can't be closed.
        try {
            aboutus.loadingDialog.dismiss();
        } catch (Exception e) {
        }
        try {
            JSONArray roles = new JSONArray(str);
            for (int i = 0; i < roles.length(); i++) {
                // Each element is read as a string and parsed again, so it must be an object or a
                // string holding one.
                JSONObject role = new JSONObject(roles.getString(i));
                // Types 1 to 7 each map to one text line, and other types are skipped. If two
                // entries share a type, the later one overwrites the text and listener.
                if (role.getInt("type") == 1) {
                    // Types 1, 2, 3 and 6 show the value with "@" in front. Types 4 and 7 show it
                    // bare.
                    aboutus.textLine6.setText("@" + role.getString("value"));
                    aboutus.textLine6.setOnClickListener(new InstagramLinkClickListener(aboutus, role));
                }
                if (role.getInt("type") == 2) {
                    aboutus.textLine5.setText("@" + role.getString("value"));
                    aboutus.textLine5.setOnClickListener(new TelegramLinkClickListener(aboutus, role));
                }
                if (role.getInt("type") == 3) {
                    aboutus.textLine7.setText("@" + role.getString("value"));
                    aboutus.textLine7.setOnClickListener(new OpenUrlClickListener(aboutus, role));
                }
                if (role.getInt("type") == 4) {
                    aboutus.textLine1.setText(role.getString("value"));
                    aboutus.textLine1.setOnClickListener(new TextClickListener(aboutus, role));
                }
                if (role.getInt("type") == 5) {
                    // Type 5 shows the entry's "url" rather than its "value", so such entries need
                    // a "url" key.
                    aboutus.textLine3.setText(role.getString("url"));
                    aboutus.textLine3.setOnClickListener(new WhatsAppClickListener(aboutus, role));
                }
                if (role.getInt("type") == 6) {
                    aboutus.textLine4.setText("@" + role.getString("value"));
                    aboutus.textLine4.setOnClickListener(new TelegramClickListener(aboutus, role));
                }
                if (role.getInt("type") == 7) {
                    aboutus.textLine2.setText(role.getString("value"));
                    aboutus.textLine2.setOnClickListener(new ValueClickListener(aboutus, role));
                }
            }
        } catch (JSONException e) {
            // If the error hits partway through, lines set by earlier entries stay filled when
            // this dialog appears.
            SweetAlertDialog answerDialog = new SweetAlertDialog(aboutus, 1);
            answerDialog.titleText = "\u0628\u0631\u0648\u0632 \u062e\u0637\u0627";
            TextView textView = answerDialog.titleTextView;
            if (textView != null) {
                textView.setText("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627");
            }
            answerDialog.setContentText("\u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u0646\u0645\u0627\u06cc\u06cc\u062f");
            answerDialog.confirmText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
            Button button = answerDialog.confirmButton;
            if (button != null) {
                button.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
            }
            answerDialog.confirmClickListener = new AboutusDismissListener(aboutus);
            answerDialog.show();
        }
    }
}
