package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

/**
 * Validates the phone, name and location fields and saves the profile.
 */
public final class ProfileSaveClickListener implements View.OnClickListener {

    public final Edit_profile activity;

    public ProfileSaveClickListener(Edit_profile activity) {
        this.activity = activity;
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast. The phone
     * must be exactly 11 characters, the name at least 3, and the picked city non-empty.
     */
    @Override
    public final void onClick(View v) {
        if (activity.phoneInput.getText().toString().length() == 11) {
            if (activity.nameInput.getText().toString().length() > 2) {
                // The city picked (cityText, cityId) must not be empty.
                if (!activity.cityText.getText().toString().equals("") && !activity.cityId.equals("")) {
                    String fullName = activity.nameInput.getText().toString();
                    activity.saveProfile(fullName);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "لطفا همه اطلاعات را تکمیل نمایید", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "مقدار نام کامل وارد نشده است", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "شماره تماس صحیح وارد نشده است", Toast.LENGTH_LONG).show();
        }
    }
}
