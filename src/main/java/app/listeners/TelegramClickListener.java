/*
 * When tapped, opens the item's value as a Telegram domain through a tg resolve URI in an
 * ACTION_VIEW intent. A missing value key, or no installed app able to handle the URI, is caught
 * and printed, and the tap then does nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONException;
import org.json.JSONObject;

public class TelegramClickListener implements View.OnClickListener {
    public final aboutus activity;
    public final JSONObject item;

    public TelegramClickListener(aboutus activity, JSONObject item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + item.getString("value")));
            activity.startActivity(intent);
        } catch (JSONException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
