/*
 * Volley error listener for the events screen. It logs the error under "notifications_er" and sets
 * the status text to a retry label; it sends no new request itself.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.events;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public final class EventsRetryCallback implements Response.ErrorListener {
    public final events activity;
    @Override
    public final void onErrorResponse(VolleyError error) {
        events activity = EventsRetryCallback.this.activity;
        Log.e("notifications_er",error+"-");
        activity.statusText.setText("تلاش مجدد");
    }

    public EventsRetryCallback(events activity) {
        this.activity = activity;
    }
}
