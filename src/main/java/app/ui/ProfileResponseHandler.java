/*
 * Volley listener that handles the profile response for the home tab. It parses the "data" object
 * and sends users with an incomplete profile to Edit_profile. It copies profile fields into
 * MainActivity's shared preferences and fills the home tab's static text views and tab 1's
 * notification badge. It then compares the installed versionCode with "Last_version" and may show
 * an update dialog whose buttons use separate listener classes. A JSONException aborts the
 * remaining steps.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import org.json.JSONException;
import org.json.JSONObject;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Response;

public final class ProfileResponseHandler implements Response.Listener {
    public final Tab_home home;

    public ProfileResponseHandler(Tab_home tab_home) {
        this.home = tab_home;
    }

    @Override
    public final void onResponse(Object o) {
        // Volley passes the body as an Object, and this cast needs a string request; any other
        // type would throw here.
        String response = (String) o;
        Log.e("get_profile", response + "-");
        try {
            JSONObject json = new JSONObject(response);
            // "data" is read as text and parsed again. This works whether the server sends it as a
            // nested object or as an encoded string.
            JSONObject profile = new JSONObject(json.getString("data"));
            // The profile counts as incomplete when city or grade is the literal text "null", or
            // when the full name starts with "09" or is shorter than 2 characters. For example, a
            // full name of "A" opens Edit_profile with flag "first".
            if (profile.getString("city_id").equals("null") || profile.getString("grade_id").equals("null") || profile.getString("fullName").startsWith("09") || profile.getString("fullName").length() < 2) {
                Intent intent = new Intent(home.getActivity(), Edit_profile.class);
                intent.putExtra("flag", "first");
                home.startActivity(intent);
                // Finishing the activity does not stop this method, so the preferences and labels
                // below are still written.
                home.getActivity().finish();
            }
            // Every write goes through this one editor and is saved only by the commit further
            // down.
            SharedPreferences.Editor edit = MainActivity.preferences.edit();
            if (!profile.getString("fullName").isEmpty()) {
                // A full name that starts with "09" is stored as empty text instead of the name.
                if (profile.getString("fullName").startsWith("09")) {
                    edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", "");
                } else {
                    edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", profile.getString("fullName"));
                }
            }
            // Fields guarded by isEmpty are written only when they are non-empty. Wallet and gift
            // wallet are written every time.
            if (!profile.getString("userName").isEmpty()) {
                edit.putString("pourycvwt364htbvdtdtwghruf", "" + profile.getString("userName"));
            }
            edit.putString("nvbe73524wdyc8rgto95ht9h6it", "" + profile.getString("wallet"));
            edit.putString("zasqe243dey36rwdfwdw7tdw", "" + profile.getString("gift_wallet"));
            if (!profile.getString("grade_id").isEmpty()) {
                edit.putString("c237f9ebsnvsgdf23536243gduw72rte", "" + profile.getString("grade_id"));
            }
            if (!profile.getString("city_id").isEmpty()) {
                edit.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "" + profile.getString("city_id"));
            }
            if (!profile.getString("unread_notif").isEmpty()) {
                edit.putString("xzsaq318cdvnotifcountdhfgjfhwboyce", "" + profile.getString("unread_notif"));
                // Count 0 hides tab 1's badge. Any other count becomes its badge title and shows it, and starts
                // a bounce lasting 1000 ms that repeats 300 times.
                if (profile.getString("unread_notif").equals("0")) {
                    MainActivity.tabModels.get(1).hideBadge();
                } else {
                    MainActivity.tabModels.get(1).badgeTitle = profile.getString("unread_notif");
                    MainActivity.tabModels.get(1).showBadge();
                    // The animator is stored in the static ProfileFragment.animator and played on
                    // the static ProfileFragment.eventsLayout, so that layout must already exist.
                    ProfileFragment.animator = YoYo.with(Techniques.Bounce).duration(1000).repeat(300).playOn(ProfileFragment.eventsLayout);
                }
            }
            if (!profile.getString("is_admin").isEmpty()) {
                edit.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "" + profile.getString("is_admin"));
            }
            edit.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "" + profile.getString("profile_pic"));
            // This fixed marker is written on every pass that reaches this point, whatever the
            // profile contains.
            edit.putString("bcrws5428867574ehbeyrhjt664hyy7", "comp");
            // city and grade are nested objects sent as text. The literal "null" means there is
            // none, and the name or title step is then skipped.
            if (!profile.getString("city").equals("null")) {
                edit.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "" + new JSONObject(profile.getString("city")).getString("name"));
            }
            if (!profile.getString("grade").equals("null")) {
                JSONObject grade = new JSONObject(profile.getString("grade"));
                edit.putString("jhgftrfeyd73rfr7t3fydu8ygw", "" + grade.getString("title"));
                // The grade title also goes straight into the home tab's static cityGradeText
                // label.
                Tab_home.cityGradeText.setText(grade.getString("title"));
            }
            // This overwrites the picture entry written above. A real value is kept, and the
            // literal "null" becomes "-".
            if (!profile.getString("profile_pic").equals("null")) {
                edit.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "" + profile.getString("profile_pic"));
                Log.e("profileeeee", profile.getString("profile_pic") + "00");
            } else {
                edit.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-");
            }
            edit.commit();
            // Wallet amounts pass through MainActivity.helper.formatPrice before they are shown,
            // while the full name is shown as received.
            Tab_home.fullNameText.setText(profile.getString("fullName"));
            Tab_home.walletBalanceText.setText(MainActivity.helper.formatPrice(profile.getString("wallet")));
            Tab_home.walletGiftBalanceText.setText(MainActivity.helper.formatPrice(profile.getString("gift_wallet")));
            try {
                // The dialog appears only when the installed versionCode is below "Last_version".
                // For example, 12 against 13 shows it, and 13 against 13 does not.
                if (home.getActivity().getPackageManager().getPackageInfo(home.getActivity().getPackageName(), 0).versionCode < profile.getInt("Last_version")) {
                    SweetAlertDialog dialog = new SweetAlertDialog(home.getActivity(), 2);
                    // The title is set on the field and also on the view when the view exists, so
                    // it shows whether or not the dialog's views are built yet.
                    dialog.titleText = "\u0622\u067e\u062f\u06cc\u062a \u062c\u062f\u06cc\u062f \u0645\u0646\u062a\u0634\u0631 \u0634\u062f!";
                    if (dialog.titleTextView != null) {
                        dialog.titleTextView.setText("\u0622\u067e\u062f\u06cc\u062a \u062c\u062f\u06cc\u062f \u0645\u0646\u062a\u0634\u0631 \u0634\u062f!");
                    }
                    dialog.setContentText(profile.getString("Description"));
                    // When the "Force " value is 1, the dialog ignores back presses and outside
                    // taps, and its cancel button uses FinishDialogListener. Any other value
                    // leaves it dismissible, and the cancel button uses DismissListener.
                    if (profile.getInt("Force ") == 1) {
                        dialog.setCancelText("\u062e\u0631\u0648\u062c");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.cancelClickListener = new FinishDialogListener(home, dialog);
                    } else {
                        dialog.setCancelText("\u0628\u0627\u0634\u0647 \u0628\u0639\u062f\u0627");
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.cancelClickListener = new DismissListener(dialog);
                    }
                    dialog.confirmText = "\u0622\u067e\u062f\u06cc\u062a \u06a9\u0646";
                    if (dialog.confirmButton != null) {
                        dialog.confirmButton.setText("\u0622\u067e\u062f\u06cc\u062a \u06a9\u0646");
                    }
                    // StoreRedirectListener receives the home tab and the whole parsed profile
                    // object.
                    dialog.confirmClickListener = new StoreRedirectListener(home, profile);
                    dialog.show();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            Log.e("errrrr", e.toString() + "-");
        }
    }
}
