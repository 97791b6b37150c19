package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Login;
import android.view.View;


/**
 * Error callback for the login request: restores the button text, hides the progress bar (keeping
 * its layout space) and shows a status message.
 */
public final class LoginErrorListener implements com.android.volley.Response.ErrorListener {
    public final Login login;

    public LoginErrorListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("get_login_data_error", error.toString() + "-");
        login.loginButton.setText("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a \u0646\u0627\u0645");
        login.progressBar.setVisibility(View.INVISIBLE);
        login.statusText.setText("\u0639\u062f\u0645 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637");
    }
}
