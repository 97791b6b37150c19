package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestBase {

    static final String STATE = "bcrws5428867574ehbeyrhjt664hyy7";

    @Test
    public void routeOnStartShowsPhoneEntryWhenLoggedOut() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();

        assertEquals(View.VISIBLE, login.phoneInput.getVisibility());
        assertEquals(5639, shadowOf(login).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void routeOnStartOpensMainActivityWhenLoggedIn() {
        prefs().edit().putString(STATE, "comp").commit();

        Login login = Robolectric.buildActivity(Login.class).setup().get();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
