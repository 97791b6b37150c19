/*
 * Restores the Login screen after a failed code check. It resets the button text, shows a status
 * message that depends on the kind of error, and hides the progress bar in both cases.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.Login;
import android.view.View;

public final class LoginErrorListener2 implements Response.ErrorListener {

    public final Login login;

    public LoginErrorListener2(Login login) {
        this.login = login;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        login.loginButton.setText("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f");
        // Throwable.toString returns only the class name when the message is null, so this matches
        // an AuthFailureError that has no message. Such a failure also clears the phone input.
        if (error.toString().equals("com.android.volley.AuthFailureError")) {
            login.statusText.setText("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f");
            login.phoneInput.setText("");
        } else {
            login.statusText.setText("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        // Hides the progress view but keeps its layout space.
        login.progressBar.setVisibility(View.INVISIBLE);
    }
}
