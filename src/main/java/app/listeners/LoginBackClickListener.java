/*
 * Click handler that forwards every click to requestLogin on the Login activity given to its
 * constructor, with no checks of its own.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Login;

public final class LoginBackClickListener implements View.OnClickListener {
    public final Login login;

    public LoginBackClickListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View v) {
        this.login.requestLogin();
    }
}
