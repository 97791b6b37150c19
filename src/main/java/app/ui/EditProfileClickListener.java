/*
 * Click handler that opens the Edit_profile activity from the profile fragment with the extra
 * "flag" set to "normal". The fragment's activity serves as the Intent context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

public class EditProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public EditProfileClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), Edit_profile.class)
                .putExtra("flag", "normal");
        fragment.startActivity(intent);
    }
}
