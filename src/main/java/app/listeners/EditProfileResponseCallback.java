/*
 * Handles the string reply of a profile-form lookup request. The key given at construction both
 * tags the log line and picks which field of the Edit_profile activity receives the reply's "data"
 * value as a raw string. Any key other than "city" or "grade" only logs and closes the wait
 * dialog.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditProfileResponseCallback implements com.android.volley.Response.Listener {

    public final Edit_profile profile;
    public final String key;

    public EditProfileResponseCallback(Edit_profile profile, String key) {
        this.profile = profile;
        this.key = key;
    }

    @Override
    public final void onResponse(Object object) {
        final String response = (String) object;
        Log.e(key, response + "-");
        try {
            // Any failure while closing the dialog is swallowed, so it cannot stop the parsing
            // below.
            profile.alertHelper.dialog.dismiss();
        } catch (Exception ignored) {
        }
        if (key.equals("city")) {
            try {
                profile.cityJson = new JSONObject(response).getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (key.equals("grade")) {
            try {
                profile.gradeJson = new JSONObject(response).getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
