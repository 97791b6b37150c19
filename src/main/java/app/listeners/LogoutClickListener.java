package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Login;

public final class LogoutClickListener implements View.OnClickListener {
    public final Login.SessionCheck.LogoutPrompt owner;

    public LogoutClickListener(Login.SessionCheck.LogoutPrompt owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Login.SessionCheck.LogoutPrompt outer = this.owner;
        SharedPreferences.Editor editor = outer.outer.login.prefs.edit();
        // Marks the session as logged out under this preference key.
        editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
        // commit() writes synchronously, so the logged-out state is stored before the phone entry
        // screen appears.
        editor.commit();
        outer.outer.login.showPhoneEntry();
    }
}
