/*
 * When tapped, builds a WhatsApp send link from the item's url field and opens it with an
 * ACTION_VIEW intent. A missing url key, or no app able to open the link, is caught and printed,
 * so the tap then does nothing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONException;
import org.json.JSONObject;

public class WhatsAppClickListener implements View.OnClickListener {
    public final aboutus activity;
    public final JSONObject item;

    public WhatsAppClickListener(aboutus activity, JSONObject item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            // The item's url field is used as the phone parameter, so it must hold the number
            // itself, not a full address.
            String url = "https://api.whatsapp.com/send?phone=" + item.getString("url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (JSONException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
