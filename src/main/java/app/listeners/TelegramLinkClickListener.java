/*
 * Click handler on the about screen that opens a Telegram resolve link built from the JSON "value"
 * field, which becomes the domain query parameter.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONException;
import org.json.JSONObject;

public class TelegramLinkClickListener implements View.OnClickListener {
    public final aboutus activity;
    public final JSONObject json;

    public TelegramLinkClickListener(aboutus activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        try {
            String appUrl = "tg://resolve?domain=" + json.getString("value");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            activity.startActivity(intent);
        } catch (JSONException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
