/*
 * Opens the app's first screen under Robolectric against a local Api server and writes the visible
 * texts and empty-field hints of its view tree to standard output, asserting nothing.
 */
package com.pelsatec.amoozeshmelli;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Api;

/**
 * The start command (see README): starts the stand-in API server, opens the launcher activity
 * Login with api.base pointing at it, and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when api.port is unset or not a number, so the address is
        // read back from base() rather than built from the port.
        Api api = Api.start(Integer.getInteger("api.port", 0));
        // Set before Login is built, so the property is already in place while the activity
        // starts.
        System.setProperty("api.base", api.base());
        try {
            Login login = Robolectric.buildActivity(Login.class).setup().get();
            // Runs what is queued on the main looper, such as callbacks posted back from network
            // work, before the tree is printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + login.getClass().getSimpleName() + ":");
            print(login.getWindow().getDecorView());
        } finally {
            api.stop();
        }
    }

    static void print(View view) {
        // A hidden or gone view skips its whole subtree, because its children are only visited
        // further down.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText extends TextView, so this case has to come first: an empty field prints its
        // hint in brackets, and a filled one falls through to its text.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
