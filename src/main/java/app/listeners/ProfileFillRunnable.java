package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileFillRunnable implements Runnable {

    public final Edit_profile.RankAdapter owner;
    public final JSONObject json;

    public ProfileFillRunnable(Edit_profile.RankAdapter owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            // gradeChanged is set only after text and id. If "id" is missing, the title is already
            // shown but gradeId, gradeChanged and the dialog stay unchanged.
            owner.editProfile.gradeText.setText(json.getString("title"));
            owner.editProfile.gradeId = json.getString("id");
            owner.editProfile.gradeChanged = true;
            owner.editProfile.dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
