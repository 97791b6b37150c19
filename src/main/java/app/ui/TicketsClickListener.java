package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.tickets;

/**
 * Opens the tickets screen from the profile page, using the fragment's getActivity() as the context.
 */
public class TicketsClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public TicketsClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;

    }
    @Override
    public void onClick(View v) {
        fragment.getActivity().startActivity(new Intent(fragment.getActivity() , tickets.class));
    }
}
