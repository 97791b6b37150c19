package app.ui;

import android.view.View;

/**
 * Click handler of the profile page's rules button. The app has no rules screen or endpoint, so a
 * click does nothing.
 */
public class RulesClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public RulesClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
