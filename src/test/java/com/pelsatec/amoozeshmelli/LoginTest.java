/*
 * Drives the Login activity under Robolectric against the server behind api, checking how it
 * routes on start from the saved STATE preference ("out", "code", "comp"), requests and verifies
 * SMS codes, and refreshes or drops a stored token. open() and requestCode() keep the built
 * activity in the login field so stopCountdown can cancel its timer after each test. Any test that
 * types a code must call requestCode first, since that leaves STATE at "code" and api.codes
 * holding the issued code. Assertions after a click are preceded by waitFor, which polls until the
 * work the click started has landed in preferences or views.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Utils.SmsBroadcastReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestBase {

    /**
     * The activity opened last by open(); stays null in a test that builds none, which
     * stopCountdown checks for.
     */
    Login login;

    @After
    public void stopCountdown() {
        // Cancels the resend countdown so its timer does not keep ticking into the next test; the
        // null checks cover tests with no activity or no timer created.
        if (login != null && login.countdownTimer != null) login.countdownTimer.cancel();
    }

    Login open() {
        // setup() runs create, start and resume. Assigning to login as well as returning it is
        // what lets stopCountdown and nextScreen reach the activity.
        return login = Robolectric.buildActivity(Login.class).setup().get();
    }

    /** J2's path: the phone typed, the button pressed, until code entry shows. */
    Login requestCode(String phone) {
        open();
        // Login starts the phone-number hint picker on opening. Removing that intent from the
        // queue means nextScreen later sees only the screen opened after verification.
        shadowOf(login).getNextStartedActivity(); // the hint picker, left unanswered
        login.phoneInput.setText(phone);
        login.loginButton.performClick();
        // STATE turning "code" is the sign that the server answered the code request and Login
        // switched to code entry.
        waitFor(() -> "code".equals(prefs().getString(STATE, "")));
        return login;
    }

    /** Waits for Login to open the next screen and returns its intent. */
    Intent nextScreen() {
        // peek leaves the intent queued while polling; getNextStartedActivity then takes it off
        // the queue once it is known to be there.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void routeOnStartShowsPhoneEntryWhenLoggedOut() {
        open();

        assertEquals(View.VISIBLE, login.phoneInput.getVisibility());
        // The hint picker is launched through an IntentSender, so its request code is read from
        // there; phoneFromHintPickerRequestsCode feeds the same 5639 back through
        // onActivityResult.
        assertEquals(5639, shadowOf(login).getLastIntentSenderRequest().requestCode);
        boolean listening = false;
        // Passes only if some registered receiver is an SmsBroadcastReceiver whose filter holds
        // the SMS retriever action. The |= keeps one match from being undone by later receivers.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            listening |= w.broadcastReceiver instanceof SmsBroadcastReceiver
                    && w.intentFilter.hasAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        }
        assertTrue(listening);
        // The FCM token is stored later than setup returns, so the test waits for FCM to become
        // non-empty before comparing it with Firebase's token.
        waitFor(() -> !prefs().getString(FCM, "").isEmpty());
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), prefs().getString(FCM, ""));
    }

    @Test
    public void routeOnStartResumesCodeEntryWithStoredPhone() {
        // Presets the state left by an earlier code request; commit() writes synchronously, so
        // Login reads these values during setup.
        prefs().edit().putString(STATE, "code").putString(PHONE, USER_PHONE).commit();

        open();

        assertTrue(login.statusText.getText().toString().contains(USER_PHONE));
        assertEquals("بررسی کد", login.loginButton.getText().toString());
    }

    @Test
    public void routeOnStartOpensMainActivityWhenLoggedIn() {
        prefs().edit().putString(STATE, "comp").commit();

        open();

        // With STATE "comp" the MainActivity intent is already queued when setup returns, so no
        // waiting is needed here.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void requestSmsCodeShowsCodeEntry() {
        requestCode(USER_PHONE);

        assertEquals(USER_PHONE, prefs().getString(PHONE, ""));
        // api.codes maps a phone to the code issued for it; a non-null entry proves the request
        // reached the server.
        assertNotNull(api.codes.get(USER_PHONE));
        assertTrue(login.statusText.getText().toString().contains(USER_PHONE));
        assertEquals("بررسی کد", login.loginButton.getText().toString());
    }

    @Test
    public void phoneFromHintPickerRequestsCode() {
        open();

        // Simulates the picker returning a Credential whose id is in international form. The test
        // then expects PHONE to equal USER_PHONE, so Login must convert the id before it requests
        // the code.
        login.onActivityResult(5639, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+989121234567").build()));

        waitFor(() -> "code".equals(prefs().getString(STATE, "")));
        assertEquals(USER_PHONE, prefs().getString(PHONE, ""));
        assertNotNull(api.codes.get(USER_PHONE));
    }

    @Test
    public void verifySmsCodeLogsIn() throws Exception {
        requestCode(USER_PHONE);

        // No button click follows: Login verifies as soon as the input holds the issued code.
        login.phoneInput.setText(api.codes.get(USER_PHONE));

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // api.tokens maps each issued token to its phone, so this checks the saved TOKEN belongs
        // to this user.
        assertEquals(USER_PHONE, api.tokens.get(prefs().getString(TOKEN, "")));
        assertEquals("comp", prefs().getString(STATE, ""));
        assertEquals("سارا احمدی", prefs().getString(FULL_NAME, ""));
        assertEquals("50000", prefs().getString(WALLET, ""));
        assertEquals("تهران", prefs().getString(CITY_NAME, ""));
        assertEquals("دوازدهم", prefs().getString(GRADE_NAME, ""));
        // The FCM token kept on the device must have been sent to the server as the user's
        // "firebase" field.
        assertEquals(prefs().getString(FCM, ""), api.userByPhone(USER_PHONE).getString("firebase"));
    }

    @Test
    public void resendLinkReturnsToPhoneEntry() {
        requestCode(USER_PHONE);

        // let the 60 s countdown run out (set on every idle, as the timer thread counts down too)
        waitFor(() -> (login.resendCountdown = 0) == 0 && login.resendText.getAlpha() == 1f);
        // Once the countdown has ended, tapping the resend text returns Login to phone entry with
        // STATE "out".
        login.resendText.performClick();

        assertEquals("out", prefs().getString(STATE, ""));
        assertEquals("ورود", login.loginButton.getText().toString());
        assertEquals("شماره موبایل", String.valueOf(login.phoneInput.getHint()));
        // Appending one character at a time fires Login's text handling for each digit, as typing
        // would.
        for (char c : NEW_PHONE.toCharArray()) login.phoneInput.append(String.valueOf(c));
        assertEquals("ورود", login.loginButton.getText().toString()); // no digits sent as a code
        login.loginButton.performClick();
        waitFor(() -> "code".equals(prefs().getString(STATE, "")));
        assertEquals(NEW_PHONE, prefs().getString(PHONE, ""));
        assertNotNull(api.codes.get(NEW_PHONE));
    }

    @Test
    public void refreshOnResumeUpdatesProfile() throws Exception {
        loginAs(USER_PHONE);
        // The wallet changes on the server after loginAs, so only a profile refresh on open can
        // bring 70000 into preferences.
        api.userByPhone(USER_PHONE).put("wallet", 70000);

        open();

        waitFor(() -> "70000".equals(prefs().getString(WALLET, "")));
        assertEquals("comp", prefs().getString(STATE, ""));
    }

    @Test
    public void autoReadSmsCodeLogsIn() {
        requestCode(USER_PHONE);

        // Sends what the SMS retriever would deliver: SUCCESS status and a message ending in the
        // issued code. The receiver registered on open must extract the code and log in with no
        // typing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(CommonStatusCodes.SUCCESS))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE",
                        "<#> Your otp code is : " + api.codes.get(USER_PHONE)));

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(USER_PHONE, api.tokens.get(prefs().getString(TOKEN, "")));
        assertEquals("comp", prefs().getString(STATE, ""));
    }

    // --- the rules the jobs rest on -------------------------------------------------------------

    @Test
    public void phoneOfWrongLengthIsRefused() {
        open();

        // A seven-digit number is refused before any request: api.codes stays empty and STATE
        // never becomes "code".
        login.phoneInput.setText("0912123");
        login.loginButton.performClick();

        assertEquals("شماره همراه صحیح وارد نشده است", login.statusText.getText().toString());
        assertTrue(api.codes.isEmpty());
        assertFalse("code".equals(prefs().getString(STATE, "")));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        requestCode(USER_PHONE);
        // Derives a four-digit code that differs from the issued one: "0412" gives 413 formatted
        // as "0413", and "9999" gives (9999 + 1) % 10000 = 0, formatted as "0000".
        String wrong = String.format("%04d", (Integer.parseInt(api.codes.get(USER_PHONE)) + 1) % 10000);

        login.phoneInput.setText(wrong);

        // After the server refuses the code, the input is cleared, no token is saved and no screen
        // is opened.
        waitFor(() -> login.statusText.getText().toString().equals(
                "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f"));
        assertEquals("", login.phoneInput.getText().toString());
        assertEquals("", prefs().getString(TOKEN, ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void profileWithRevokedTokenLogsOut() {
        // A token the server does not know, with STATE "comp"; the profile refresh on open must
        // see the refusal and log out.
        prefs().edit().putString(TOKEN, "revoked-token-1234").putString(STATE, "comp").commit();

        open();

        waitFor(() -> "out".equals(prefs().getString(STATE, "")));
        // The default "-" tells a cleared token from a missing key: the key must still be there,
        // holding "".
        assertEquals("", prefs().getString(TOKEN, "-"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void incompleteProfileOpensEditProfileFirst() {
        // NEW_PHONE's record is incomplete, so after verification Login opens Edit_profile with
        // flag "first" instead of MainActivity.
        requestCode(NEW_PHONE);

        login.phoneInput.setText(api.codes.get(NEW_PHONE));

        Intent next = nextScreen();
        assertEquals(Edit_profile.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("flag"));
    }
}
