/*
 * Logout click handler: writes the value "out" under a fixed preference key in owner.prefs, then
 * calls owner.showPhoneEntry.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Login;

public final class LogoutClickListener implements View.OnClickListener {
    public final Login owner;

    public LogoutClickListener(Login owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor = owner.prefs.edit();
        editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
        // commit finishes the write before the phone entry screen is shown.
        editor.commit();
        owner.showPhoneEntry();
    }
}
