/*
 * Stores the string result of a completed Google Play services task in login.prefs when the task
 * succeeded; failed tasks and any exception, such as a result that is not a String, are ignored.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.pelsatec.amoozeshmelli.Activity.Login;


public final class LoginResponseListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final Login login;

    public LoginResponseListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {

        String token;
        try {
            if (task.isSuccessful()) {
                SharedPreferences.Editor editor = login.prefs.edit();
                token = (String) task.getResult();
                editor.putString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", token);
                // commit writes synchronously; its success flag is not checked.
                editor.commit();
            }
        } catch (Exception ignored) {
        }
    }
}
