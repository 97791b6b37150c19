package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

/**
 * Opens the about-us screen. It goes through the fragment's h0, unlike the other profile
 * listeners, which call startActivity on i().
 */
public class AboutUsClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public AboutUsClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity() , aboutus.class));
    }
}
