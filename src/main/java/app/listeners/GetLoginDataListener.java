/*
 * Handles the server's reply to the Login screen's login data request. The body is parsed as JSON.
 * An is_register of 0 or 1 moves the screen to code entry. Any other value or a parse failure
 * shows an exit dialog through the screen's alert helper, with the value or exception appended.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.Login;


import org.json.JSONObject;
import android.view.View;

public final class GetLoginDataListener implements com.android.volley.Response.Listener {
    public final Login login;

    public GetLoginDataListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast is outside the try, so a non-String response throws here and skips the handling
        // below.
        String str = (String) obj;
        Log.e("get_login_data", str + "-");
        try {
            JSONObject response = new JSONObject(str);
            // Both accepted values take the same path; the code makes no difference between them.
            if (response.getInt("is_register") == 0 || response.getInt("is_register") == 1) {
                login.showCodeEntry();
            } else {
                login.alertHelper.showExitDialog("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627", "\u062e\u0637\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 2\n" + response.getInt("is_register"));
            }
        } catch (Exception e) {
            // Also reached when the body is not JSON or lacks is_register. This path also sets the
            // status text.
            login.alertHelper.showExitDialog("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627", "\u062e\u0637\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 3\n" + e);
            login.statusText.setText("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        // The progress bar is hidden on both paths.
        login.progressBar.setVisibility(View.INVISIBLE);
    }
}
