package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contact row of type 7 (text line 2): the row shows its "value"; a click opens its "url" with
 * ACTION_VIEW, like OpenUrlClickListener.
 */
public class ValueClickListener implements View.OnClickListener {
    public final aboutus activity;
    public final JSONObject json;

    public ValueClickListener(aboutus activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("url")));
            activity.startActivity(intent);
        } catch (JSONException e) {
            // Without a "url" key, nothing opens.
            e.printStackTrace();
        }
    }
}
