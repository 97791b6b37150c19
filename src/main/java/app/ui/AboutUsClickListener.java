package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

/**
 * Opens the about-us screen. It goes through the fragment's startActivity, unlike the other profile
 * listeners, which call startActivity on getActivity().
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
