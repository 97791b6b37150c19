/*
 * Click handler on the about screen that opens the JSON "url" value with an ACTION_VIEW intent, so
 * the system picks a handling app from the link's scheme.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenUrlClickListener implements View.OnClickListener {
    public final aboutus activity;
    public final JSONObject json;

    public OpenUrlClickListener(aboutus activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        try {
            String url = json.getString("url");
            // The string is parsed exactly as stored; nothing trims it or adds a scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (JSONException | ActivityNotFoundException e) {
            // Without a "url" key, or without an app that views it, nothing opens.
            e.printStackTrace();
        }
    }
}
