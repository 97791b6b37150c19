/*
 * Robolectric tests that drive Edit_profile against ServerTestBase's stub server: completing a
 * profile for the first time with a picture upload, the save checks that refuse bad input, and a
 * list load that fails. Each test opens the screen the way Login does, waits until both lists have
 * arrived or the screen is finishing, and then checks screen state, toasts, stored preferences and
 * the stub's user record.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends ServerTestBase {

    /** NEW_PHONE's Edit_profile as Login opens it "first", city and grade ids "null" as Login leaves them. */
    Edit_profile openFirstTime() {
        loginAs(NEW_PHONE);
        // The ids are stored as the text "null", not removed, matching what Login leaves behind.
        prefs().edit().putString(CITY_ID, "null").putString(GRADE_ID, "null").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_profile.class).putExtra("flag", "first");
        Edit_profile screen = Robolectric.buildActivity(Edit_profile.class, intent).setup().get();
        // Finishing also ends the wait, so the failing-list test does not wait for data that never
        // comes.
        waitFor(() -> screen.cityJson != null && screen.gradeJson != null || screen.isFinishing());
        return screen;
    }

    /** Opens a field's list dialog and taps a row; the pick lands 300 ms later. */
    static void pick(Edit_profile screen, View field, int row) {
        field.performClick();
        row(screen.dialog.findViewById(R.id.dialog_drop1_list), row).performClick();
        // Idling the main looper for 300 ms lets the delayed pick listener run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void completeMyProfile() throws Exception {
        Object pictureBefore = api.userByPhone(NEW_PHONE).get("profile_pic");
        Edit_profile screen = openFirstTime();
        assertEquals(NEW_PHONE, screen.phoneInput.getText().toString());
        screen.nameInput.setText("علی رضایی");
        // Row 1 of the cities is Isfahan (id 2) and row 2 of the grades is id 3, as checked after
        // saving.
        pick(screen, screen.cityText, 1);
        pick(screen, screen.gradeText, 2);
        assertTrue(!screen.dialog.isShowing() && screen.gradeText.getText().toString().equals("دوازدهم"));

        // The picture: storage permission, a picked image, an upload with progress.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.profileImage.performClick();
        Uri image = Uri.parse("content://media/external/images/media/7");
        // 20000 zero bytes are served for the picked URI; the upload reads them in three chunks.
        shadowOf(screen.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[20000]));
        // Returns the chooser's result for the intent the click started, so onActivityResult
        // receives the matching request code.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(image));
        waitFor(() -> screen.uploadProgress.getVisibility() == View.GONE);
        // After the upload finishes, the bar is hidden but still shows the full 100.
        assertEquals(100, screen.uploadProgress.getProgress());

        screen.saveButton.performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("اصفهان", prefs().getString(CITY_NAME, ""));
        assertEquals("2", prefs().getString(CITY_ID, ""));
        assertEquals("3", prefs().getString(GRADE_ID, ""));
        assertEquals("علی رضایی", prefs().getString(FULL_NAME, ""));
        JSONObject user = api.userByPhone(NEW_PHONE);
        assertEquals("علی رضایی|2|3", user.getString("fullName") + "|" + user.get("city_id") + "|" + user.get("grade_id"));
        assertNotEquals(pictureBefore, user.get("profile_pic")); // the upload's new file name
        // The stub names the uploaded file "u", then the phone number, a dash, word characters and
        // ".jpg".
        assertTrue(user.getString("profile_pic").matches("u" + NEW_PHONE + "-\\w+\\.jpg"));
    }

    @Test
    public void saveRefusesShortNameWrongPhoneOrNoCity() throws Exception {
        Edit_profile screen = openFirstTime();
        screen.nameInput.setText("علی رضایی");
        pick(screen, screen.gradeText, 0);
        // No city has been picked yet, so the save asks for all fields to be completed.
        screen.saveButton.performClick();
        assertEquals("لطفا همه اطلاعات را تکمیل نمایید", ShadowToast.getTextOfLatestToast());

        pick(screen, screen.cityText, 0);
        // A two-letter name is refused as too short.
        screen.nameInput.setText("عل");
        screen.saveButton.performClick();
        assertEquals("مقدار نام کامل وارد نشده است", ShadowToast.getTextOfLatestToast());

        screen.nameInput.setText("علی رضایی");
        // A ten-digit phone number is refused.
        screen.phoneInput.setText("0935111223");
        screen.saveButton.performClick();
        assertEquals("شماره تماس صحیح وارد نشده است", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of idling the server still has no city and the screen stays open, so none
        // of the refused saves reached the server.
        assertTrue(api.userByPhone(NEW_PHONE).isNull("city_id") && !screen.isFinishing());
    }

    @Test
    public void failedListLoadClosesTheScreen() {
        // Removing the cities from the stub's state makes the city request fail.
        api.state.remove("cities");
        Edit_profile screen = openFirstTime();
        assertTrue(screen.isFinishing());
        assertEquals("خطا در دریافت اطلاعات", ShadowToast.getTextOfLatestToast());
    }
}
