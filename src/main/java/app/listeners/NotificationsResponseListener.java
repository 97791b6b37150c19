/*
 * Fills the events screen from a notifications reply. The stored notification count is reset to
 * "0" first, whatever the reply holds. The body is parsed as an object whose data value holds
 * another object, and that object's own data value holds the array of notifications. An empty
 * array swaps in the placeholder view; otherwise the vertical list gets a NotificationAdapter over
 * the array.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.events;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationsResponseListener implements Response.Listener {

    public final events events;

    public NotificationsResponseListener(events events) {
        this.events = events;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        Log.e("notifications", s + "-");
        SharedPreferences.Editor editor = MainActivity.preferences.edit();
        editor.putString("xzsaq318cdvnotifcountdhfgjfhwboyce", "0");
        // The reset is committed before parsing, so it stays in place even when the reply cannot
        // be parsed.
        editor.commit();
        try {
            JSONObject object = new JSONObject(s);
            JSONObject data = new JSONObject(object.getString("data"));
            JSONArray array = new JSONArray(data.getString("data"));
            // An empty result shows the placeholder in place of the list.
            if (array.length() == 0) {
                events.emptyView.setVisibility(View.VISIBLE);
                events.notificationList.setVisibility(View.GONE);
            } else {
                events.notificationList.setNestedScrollingEnabled(false);
                events.notificationList.setLayoutManager(new LinearLayoutManager(events, RecyclerView.VERTICAL, false));
                events.notificationList.setItemAnimator(new DefaultItemAnimator());
                events.notificationList.setAdapter(events.new NotificationAdapter(array));
            }
            events.statusText.setVisibility(View.GONE);
        } catch (JSONException e) {
            // A parse failure or a missing key leaves the list untouched and shows the status text
            // with a retry message instead of hiding it.
            events.statusText.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
            events.statusText.setVisibility(View.VISIBLE);
        }
    }
}
