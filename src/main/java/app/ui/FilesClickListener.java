package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.files;

/**
 * Opens the files screen from the profile page, using the fragment's getActivity() as the launching context.
 */
public class FilesClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public FilesClickListener(ProfileFragment profileFragment) {
        fragment = profileFragment;

    }

    @Override
    public void onClick(View v) {
        // The same getActivity() value serves as both the Intent context and the starter, so no activity is
        // needed beyond it.
        fragment.getActivity().startActivity(new Intent(fragment.getActivity() , files.class));
    }
}
