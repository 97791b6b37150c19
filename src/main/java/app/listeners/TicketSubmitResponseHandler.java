/*
 * Handles the server reply to a new ticket: enables the submit button again, shows the result and
 * closes the screen on success.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.newticket;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketSubmitResponseHandler implements com.android.volley.Response.Listener {

    public final newticket ticketActivity;

    public TicketSubmitResponseHandler(newticket ticketActivity) {
        this.ticketActivity = ticketActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        Log.e("store", str + " ");
        // The button is enabled again before parsing, so every path, the failing ones too, allows
        // another try.
        ticketActivity.submitButton.setEnabled(true);
        ticketActivity.submitButton.setAlpha(1.0f);
        try {
            JSONObject data = new JSONObject(str);
            // Only responseCode 200 counts as success. If the "success" text is then missing, the
            // catch shows the fixed error toast and the screen stays open.
            if (data.getInt("responseCode") == 200) {
                Toast.makeText(ticketActivity.getApplicationContext(), data.getString("success"), Toast.LENGTH_LONG).show();
                ticketActivity.finish();
            } else {
                Toast.makeText(ticketActivity.getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(ticketActivity.getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
        }
        // The raw reply is logged with the tag "tickets" after every path, the error paths
        // included.
        app.util.ApiUtils.logError(str, new StringBuilder(), "-", "tickets");
    }
}
