/*
 * Click handler that reads the code typed into the Login activity's phoneInput field and passes it
 * to verifySmsCode only when it has exactly four characters.
 */
package app.listeners;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.R;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final Login login;

    public LoginSubmitClickListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(View v) {
        String obj = login.phoneInput.getText().toString();
        // Length is the only check: "12a4" passes, while "123" or "12345" shows the error text on
        // statusText in the ghermez color.
        if (obj.length() == 4) {
            login.verifySmsCode(obj);
        } else {
            login.statusText.setText("کد وارد شده اشتباه است");
            TextView textView = login.statusText;
            Resources resources = login.getResources();
            textView.setTextColor(resources.getColor(R.color.ghermez));
        }
    }
}
