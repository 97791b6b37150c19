/*
 * Opens an Instagram profile named by the JSON "value" field. If the Instagram package is
 * installed, the "_u" form of the profile link is opened; otherwise the plain web profile is
 * opened.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONException;
import org.json.JSONObject;

public class InstagramLinkClickListener implements View.OnClickListener {
    public final aboutus activity;
    public final JSONObject json;

    public InstagramLinkClickListener(aboutus activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        try {
            String appUrl = "http://instagram.com/_u/" + json.getString("value");
            String webUrl = "https://instagram.com/" + json.getString("value");

            try {
                // getPackageInfo throws when the package is absent, and that is what selects the
                // web link.
                activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            } catch (Exception e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            }
            activity.startActivity(intent);
        } catch (JSONException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
