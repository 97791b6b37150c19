/*
 * Turns a click on a rank row into a delayed ProfileFillRunnable that copies the row's JSON into
 * the profile form.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import org.json.JSONObject;

public final class DelayedClickListener implements View.OnClickListener {

    public final Edit_profile.RankAdapter owner;
    public final JSONObject json;

    public DelayedClickListener(Edit_profile.RankAdapter owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    /**
     * The no-argument Handler uses the looper of the thread that runs the click, so the runnable
     * later runs on that same thread, 300 ms after the click.
     */
    @Override
    public final void onClick(View view) {
        // Applies the chosen item after a short delay.
        new Handler().postDelayed(new ProfileFillRunnable(owner, json), 300L);
    }
}
