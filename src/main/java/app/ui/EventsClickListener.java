/*
 * Opens the events screen from the profile page. Before starting the activity, it stops the
 * profile animator and clears the badge on tab entry 1 of MainActivity.tabModels.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.events;

public class EventsClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public EventsClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }
    @Override
    public void onClick(View v) {
        try {
            // Stopping the animator is best effort: any exception is ignored, so the badge reset
            // and navigation still run.
            ProfileFragment.animator.stop();
        } catch (Exception e) {

        }
        MainActivity.tabModels.get(1).hideBadge();
        // Tab entry 1 gets its badge title set to "0" before leaving.
        MainActivity.tabModels.get(1).badgeTitle = "0";
        fragment.getActivity().startActivity(new Intent(fragment.getActivity() , events.class));
    }
}
