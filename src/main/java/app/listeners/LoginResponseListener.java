package app.listeners;

import android.content.SharedPreferences;

import com.pelsatec.amoozeshmelli.Activity.Login;

import java.util.Objects;

public final class LoginResponseListener implements c.h.a.b.l.c_2 {
    public final Login login;

    public LoginResponseListener(Login login) {
        this.login = login;
    }

    @Override
    public final void a(c.h.a.b.l.h_2 task) {
        Login outer = this.login;
        Objects.requireNonNull(outer);

        String id;
        try {
            // Only a successful task stores its result. A failed task leaves the stored value
            // unchanged.
            if (task.m()) {
                SharedPreferences.Editor editor = outer.prefs.edit();
                id = (String) task.i();
                editor.putString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", id);
                editor.commit();
            }
        } catch (Exception ignored) {
        }
    }
}
