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
        Edit_profile.RankAdapter adapter = owner;
        JSONObject indexJson = json;
        try {
            // rankChanged is set only after text and id. If "id" is missing, the title is already
            // shown but rankId, rankChanged and the dialog stay unchanged.
            adapter.editProfile.rankText.setText(indexJson.getString("title"));
            adapter.editProfile.rankId = indexJson.getString("id");
            adapter.editProfile.rankChanged = true;
            adapter.editProfile.dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
