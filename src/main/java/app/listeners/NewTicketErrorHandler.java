/*
 * A Volley error listener for ticket submission that turns the activity's submit button back on,
 * shows a long toast and logs the error under "tickets_er".
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.newticket;

/**
 * Re-enables the submit button and reports a failed ticket submission.
 */
public final class NewTicketErrorHandler implements com.android.volley.Response.ErrorListener {

    public final newticket activity;

    public NewTicketErrorHandler(newticket activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Enabling the button and restoring its alpha to 1.0 lets the user press submit again
        // after a failure.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setAlpha(1.0F);
        Toast.makeText(
                activity.getApplicationContext(),
                "مشکلی در ثبت تیکت به وجود امده است",
                Toast.LENGTH_LONG
        ).show();
        Log.e("tickets_er", error.toString() + "-");
    }
}
