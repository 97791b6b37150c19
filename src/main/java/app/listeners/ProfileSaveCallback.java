/*
 * Handles the server's reply to a profile save. Both paths first close the progress dialog of the
 * activity's AlertHelper. On error it shows a fixed long toast. On success it stores the form
 * values in preferences, copies them into the profile and home screens, and may restart
 * MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.signout.AlertHelper;
import app.ui.ProfileFragment;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import java.util.Objects;

import org.json.JSONObject;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

public class ProfileSaveCallback implements JSONObjectRequestListener {

    /**
     * All form state is read from this activity at reply time, so its fields must still hold what
     * was sent.
     */
    public final Edit_profile profileActivity;

    public ProfileSaveCallback(Edit_profile edit_profile) {
        this.profileActivity = edit_profile;
    }

    @Override
    public void onError(ANError error) {
        Log.e("error", error.errorDetail + " / " + error.errorCode);
        Toast.makeText(profileActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", Toast.LENGTH_LONG).show();
        AlertHelper alertHelper = profileActivity.alertHelper;
        // A null alertHelper throws here, before the guarded dismiss, so it must be set before the
        // request is sent.
        Objects.requireNonNull(alertHelper);
        try {
            alertHelper.dialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        AlertHelper alertHelper = profileActivity.alertHelper;
        Objects.requireNonNull(alertHelper);
        try {
            alertHelper.dialog.dismiss();
        } catch (Exception e) {
        }
        Log.e("data", response.toString());
        Toast.makeText(profileActivity.getApplicationContext(), "\u0645\u0634\u062e\u0635\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f!", Toast.LENGTH_SHORT).show();
        // commit() writes synchronously, so the name, grade and city are stored before the
        // activity may finish below.
        SharedPreferences.Editor editor = profileActivity.preferences.edit();
        // Each value goes under its own fixed key. The two ids are the activity's gradeId and
        // cityId, and the three texts are taken from the views as they are now.
        editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", profileActivity.gradeText.getText().toString());
        editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", profileActivity.cityText.getText().toString());
        editor.putString("c237f9ebsnvsgdf23536243gduw72rte", profileActivity.gradeId);
        editor.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", profileActivity.cityId);
        editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", profileActivity.nameInput.getText().toString());
        editor.commit();
        // These views are static fields of other screens. Any exception here, for example when a
        // screen was never created, is swallowed, so preferences stay the lasting copy.
        try {
            ProfileFragment.fullName.setText(profileActivity.nameInput.getText().toString());
            Tab_home.fullNameText.setText(profileActivity.nameInput.getText().toString());
            ProfileFragment.rank.setText(profileActivity.gradeText.getText().toString());
            ProfileFragment.province.setText(profileActivity.cityText.getText().toString());
        } catch (Exception e) {
        }
        // Setup mode "first" always reopens MainActivity. Otherwise only a changed grade does,
        // after finishing the running main instance. mode must not be null.
        if (profileActivity.mode.equals("first")) {
            profileActivity.finish();
            profileActivity.startActivity(new Intent(profileActivity, MainActivity.class));
        } else if (profileActivity.gradeChanged) {
            ((androidx.appcompat.app.AppCompatActivity) MainActivity.context).finish();
            profileActivity.finish();
            profileActivity.startActivity(new Intent(profileActivity, MainActivity.class));
        }
    }
}
