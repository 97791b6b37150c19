/*
 * Reacts to a failed request from the Login screen in one of two ways. An authentication failure
 * overwrites a fixed set of stored preference entries with empty strings, writes "out" to one of
 * them, commits, and closes the screen. Any other error restores the button text, shows a
 * connection message, logs the error and hides the progress bar, leaving the screen open.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.Login;

import android.view.View;

public final class LoginFailureListener implements Response.ErrorListener {

    public final Login login;

    public LoginFailureListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The string comparison matches only when the error carries no message, since
        // Throwable.toString then yields just the class name.
        if (error.toString().equals("com.android.volley.AuthFailureError")) {
            // clear the stored session and mark the user as signed out
            SharedPreferences.Editor editor = login.prefs.edit();
            editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", "");
            editor.putString("jjg873gsvsct94hhgwe243dect", "");
            editor.putString("bcvxcsdf374yrhdczsq327t9087gav", "");
            editor.putString("pourycvwt364htbvdtdtwghruf", "");
            editor.putString("nvbe73524wdyc8rgto95ht9h6it", "");
            editor.putString("zasqe243dey36rwdfwdw7tdw", "");
            editor.putString("c237f9ebsnvsgdf23536243gduw72rte", "");
            editor.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "");
            editor.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "");
            editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
            editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "");
            editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", "");
            // commit writes synchronously, so the cleared values are stored before finish closes
            // the screen.
            editor.commit();
            login.finish();
        } else {
            // Non-auth errors restore the button text and show a connection message. The progress
            // view keeps its layout space.
            login.loginButton.setText("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f");
            login.statusText.setText("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
            Log.e("get_profile_er", error.toString() + "-");
            login.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
