/*
 * Exercises MainActivity, its Tab_home fragment and the Subjects screen against the server behind
 * api. openMain logs in, marks the intro as seen and waits for the home grid's adapter, so tests
 * built on it start with lessons loaded. openLesson taps the first lesson and returns the Subjects
 * intent, which other tests pass to Robolectric to build that screen. Many views are read through
 * static fields on MainActivity and Tab_home, so every assertion sees the instance built last.
 * Tests edit api.state before opening a screen to produce update prompts, an empty intro or error
 * dialogs. The retry tests put the removed data back before tapping retry.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.pelsatec.amoozeshmelli.Activity.tickets;
import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.rubengees.introduction.IntroductionActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTestBase {

    /** The main screen of a logged-in user who has seen the intro, once its lessons are shown. */
    MainActivity openMain() {
        loginAs(USER_PHONE);
        // INTRO "1" keeps the intro slides from launching; showIntroSlidesOnce leaves it unset to
        // see them.
        prefs().edit().putString(INTRO, "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid gets its adapter only once the lessons reply is handled, so this waits for the
        // server.
        waitFor(() -> home(main).mainList.getAdapter() != null);
        return main;
    }

    static Tab_home home(MainActivity main) {
        // Finds the home tab among the attached fragments by type; get() throws if none is
        // attached, which fails the test.
        return (Tab_home) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab_home).findFirst().get();
    }

    static Intent next(android.app.Activity activity) {
        // Takes the next started intent off the activity's queue, or returns null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    // --- the jobs: main shell (J7-J9), home tab (J10-J15), a lesson's subjects (J16-J18) ---------

    @Test
    public void openMainScreen() {
        MainActivity main = openMain();

        // Five tabs with the home tab last, at index 4, and the pager opened on it.
        assertEquals(5, MainActivity.tabModels.size());
        assertEquals("خانه", MainActivity.tabModels.get(4).title);
        assertEquals(5, MainActivity.mainPager.getAdapter().getCount());
        assertEquals(4, MainActivity.mainPager.getCurrentItem());
        assertTrue(home(main).isVisible());
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), prefs().getString(FCM, null));
    }

    @Test
    public void showIntroSlidesOnce() {
        loginAs(USER_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // INTRO turns "1" once the slides are launched, so later opens skip them.
        waitFor(() -> "1".equals(prefs().getString(INTRO, "0")));

        // The slides are started for a result with request code 32142. Building
        // IntroductionActivity from that same intent checks the welcome slide's text is on screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(32142, started.requestCode);
        Intent intro = started.intent;
        assertEquals(IntroductionActivity.class.getName(), intro.getComponent().getClassName());
        IntroductionActivity slides = Robolectric.buildActivity(IntroductionActivity.class, intro).setup().get();
        assertNotNull(find(slides.getWindow().getDecorView(), "به آموزش ملی خوش آمدید"));
    }

    @Test
    public void exitWithDoubleBack() {
        MainActivity main = openMain();

        main.onBackPressed();
        assertEquals("برای خروج از برنامه مجدد روی کلید بازگشت کلیک کنید", ShadowToast.getTextOfLatestToast());
        // Idling 3 seconds lets the first press expire, so the next press counts as a first press
        // again and the activity stays open; only the press right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void seeDashboard() {
        MainActivity main = openMain();
        // The dashboard's notification count lands in NOTIF and on the badge of tab 1, both
        // checked below.
        waitFor(() -> "2".equals(prefs().getString(NOTIF, null)));

        assertEquals("سارا احمدی", Tab_home.fullNameText.getText().toString());
        assertEquals("دوازدهم", Tab_home.cityGradeText.getText().toString());
        // Amounts are shown with Persian digits and thousands separators, while the WALLET
        // preference keeps the plain "50000".
        assertEquals("۵۰,۰۰۰", Tab_home.walletBalanceText.getText().toString());
        assertEquals("۱۰,۰۰۰", Tab_home.walletGiftBalanceText.getText().toString());
        assertEquals("2", MainActivity.tabModels.get(1).badgeTitle);
        assertEquals("50000", prefs().getString(WALLET, null));
        // With the app record in api.state left as it is, no update dialog appears and the
        // activity stays open.
        assertNull(dialogWith("آپدیت جدید منتشر شد!"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void updateTheApp() throws Exception {
        // Setting last_version to 2 with force 0 produces the optional update dialog. Its
        // description text is the one the dialog must show.
        api.state.getJSONObject("app").put("last_version", 2).put("description", "نسخه ۲").put("force", 0);
        MainActivity main = openMain();
        waitFor(() -> dialogWith("آپدیت جدید منتشر شد!") != null);

        Dialog dialog = dialogWith("آپدیت جدید منتشر شد!");
        // The optional dialog can be cancelled. The update button opens the store URI, and the
        // later button only dismisses the dialog, leaving the activity open.
        assertTrue(shadowOf(dialog).isCancelable());
        assertNotNull(find(dialog.getWindow().getDecorView(), "نسخه ۲"));
        find(dialog.getWindow().getDecorView(), "آپدیت کن").performClick();
        Intent store = next(main);
        assertEquals("bazaar://details?id=com.pelsatec.amoozeshmelli", store.getDataString());
        find(dialog.getWindow().getDecorView(), "باشه بعدا").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void browseSlider() {
        MainActivity main = openMain();
        androidx.viewpager.widget.ViewPager pager = home(main).slidePager;
        // Slides arrive in their own reply; the test waits until the pager has pages attached
        // before tapping one.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);

        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).findViewById(R.id.row_main_slider_img).performClick();
        assertEquals(tickets.class.getName(), next(main).getComponent().getClassName());
        // With no touch, the slider moves on by itself to the second slide.
        waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void browseMyLessons() {
        MainActivity main = openMain();
        RecyclerView grid = home(main).mainList;

        assertEquals(4, grid.getAdapter().getItemCount());
        // Four lessons laid out in a three-column grid; the whole lessons reply is also kept as
        // text in Tab_home.lessonsJson.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNotNull(find(row(grid, 0), "ریاضی"));
        assertTrue(Tab_home.lessonsJson.contains("فیزیک"));
        // Idling 2 seconds lets the splash view's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, MainActivity.splashView.getVisibility());
    }

    @Test
    public void headerTapOpensProfileTab() {
        MainActivity main = openMain();

        // Tapping the header switches the pager to index 1.
        home(main).homeHeader.performClick();
        assertEquals(1, MainActivity.mainPager.getCurrentItem());
    }

    /** Taps the first lesson of the home grid: the Subjects intent. */
    Intent openLesson() {
        MainActivity main = openMain();
        row(home(main).mainList, 0).performClick();
        return next(main);
    }

    @Test
    public void openLessonStartsSubjects() {
        Intent subjects = openLesson();

        assertEquals(Subjects.class.getName(), subjects.getComponent().getClassName());
        assertEquals("1", subjects.getStringExtra("id"));
        assertEquals("ریاضی", subjects.getStringExtra("title"));
        assertEquals("http://media.example/lessons/1.png", subjects.getStringExtra("imgurl"));
        // The lesson's color travels as a resource id in an int extra, so it is compared with
        // R.color.banafsh itself.
        assertEquals(R.color.banafsh, subjects.getIntExtra("color", 0));
    }

    @Test
    public void listSubjectsOfLesson() throws Exception {
        // the lesson's image is one this machine has
        api.state.getJSONArray("lessons").getJSONObject(0).put("url", "android.resource://com.pelsatec.amoozeshmelli/" + R.drawable.intro1);
        // The url change comes before openLesson, so the home grid loads it and passes it on to
        // Subjects as "imgurl".
        Subjects subjects = Robolectric.buildActivity(Subjects.class, openLesson()).setup().get();
        waitFor(() -> subjects.subjectList.getAdapter() != null && subjects.nationalList.getAdapter() != null);
        // Waits for Glide's request on the logo view to finish. A new target over the same view
        // finds that request because Glide keeps it on the view.
        waitFor(() -> new DrawableImageViewTarget(subjects.logoView).getRequest().isComplete());
        assertNotNull(subjects.logoView.getDrawable().getColorFilter()); // the loaded logo is tinted

        // Lesson 1's subjects: home.json's 3 and the quiz maker's 3 chapters (quizzes.json).
        assertEquals("شامل ۶ موضوع", subjects.countView.getText().toString());
        assertEquals(6, subjects.subjectList.getAdapter().getItemCount());
        // The first subject is chosen on opening, so sectionName holds its title and the teacher
        // lists show its teachers.
        assertEquals("تابع", subjects.sectionName);
        assertEquals(1, subjects.nationalList.getAdapter().getItemCount());
        assertEquals(1, subjects.provinceList.getAdapter().getItemCount());
    }

    @Test
    public void pickSubjectListsTeachers() {
        Subjects subjects = Robolectric.buildActivity(Subjects.class, openLesson()).setup().get();
        waitFor(() -> subjects.provinceList.getAdapter() != null);

        // Choosing the second subject changes sectionName and reloads the teacher lists: no
        // provincial teachers and one national teacher.
        row(subjects.subjectList, 1).performClick();
        assertEquals("مشتق", subjects.sectionName);
        waitFor(() -> subjects.provinceList.getVisibility() == View.VISIBLE);
        assertEquals(0, subjects.provinceList.getAdapter().getItemCount());
        assertNotNull(find(row(subjects.nationalList, 0), "رضا کریمی"));
    }

    @Test
    public void openTeacherSections() {
        Subjects subjects = Robolectric.buildActivity(Subjects.class, openLesson()).setup().get();
        waitFor(() -> subjects.nationalList.getAdapter() != null);

        // The click listener sits on the row's inner layout. Since no subject was picked, the ids
        // and section sent to videolist are those of the first subject.
        row(subjects.nationalList, 0).findViewById(R.id.row_teacher1_ll).performClick();
        Intent sections = next(subjects);
        assertEquals(videolist.class.getName(), sections.getComponent().getClassName());
        assertEquals("رضا کریمی", sections.getStringExtra("teacher"));
        assertEquals("ریاضی", sections.getStringExtra("lesson"));
        assertEquals("تابع", sections.getStringExtra("section"));
        assertEquals("1", sections.getStringExtra("tid"));
        assertEquals("1", sections.getStringExtra("lid"));
        assertEquals("1", sections.getStringExtra("sid"));
        assertEquals(R.color.banafsh, sections.getIntExtra("color", 0));
        assertEquals("http://media.example/lessons/1.png", sections.getStringExtra("imgurl"));
    }

    @Test
    public void chosenSubjectStaysChosenWhileScrolling() throws Exception {
        JSONArray all = api.state.getJSONArray("subjects");
        // Eighty more subjects for lesson 1 make the list longer than the screen, so view holders
        // are reused while scrolling.
        for (int i = 0; i < 80; i++) all.put(new JSONObject().put("id", 7000 + i).put("lesson_id", 1).put("title", "موضوع " + i));
        Subjects subjects = Robolectric.buildActivity(Subjects.class, openLesson()).setup().get();
        waitFor(() -> subjects.provinceList.getAdapter() != null);
        row(subjects.subjectList, 1).performClick();

        // Every bound row must show the chosen color only at adapter position 1. This proves the
        // selection follows the position, not a reused holder.
        scrollThrough(subjects.subjectList, row -> assertEquals(subjects.getResources().getColor(row.getAdapterPosition() == 1 ? R.color.sefid : R.color.tire0),
                ((Subjects.SubjectAdapter.SubjectViewHolder) row).titleView.getCurrentTextColor()));
        assertEquals("مشتق", subjects.sectionName);
    }

    // --- the rules they rest on ---------------------------------------------------------------

    @Test
    public void incompleteProfileOpensEditProfile() {
        // NEW_PHONE's profile is incomplete, so MainActivity finishes and opens Edit_profile with
        // flag "first".
        loginAs(NEW_PHONE);
        prefs().edit().putString(INTRO, "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);

        Intent edit = next(main);
        assertEquals(Edit_profile.class.getName(), edit.getComponent().getClassName());
        assertEquals("first", edit.getStringExtra("flag"));
    }

    @Test
    public void forcedUpdateOnlyUpdatesOrExits() throws Exception {
        // force 1 with a market_url gives a dialog that cannot be cancelled. Its update button
        // opens market_url instead of the store URI, and its exit button finishes the activity.
        api.state.getJSONObject("app").put("last_version", 2).put("force", 1).put("market_url", "https://example.org/app");
        MainActivity main = openMain();
        waitFor(() -> dialogWith("آپدیت جدید منتشر شد!") != null);

        Dialog dialog = dialogWith("آپدیت جدید منتشر شد!");
        assertFalse(shadowOf(dialog).isCancelable());
        find(dialog.getWindow().getDecorView(), "آپدیت کن").performClick();
        assertEquals("https://example.org/app", next(main).getDataString());
        find(dialog.getWindow().getDecorView(), "خروج").performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void emptyIntroShowsNothing() throws Exception {
        // An empty intro list: nothing is started for a result and INTRO stays "0". The wait on
        // the "get_intro" log tag marks the point where the reply has been handled.
        api.state.put("intro", new JSONArray());
        loginAs(USER_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !ShadowLog.getLogsForTag("get_intro").isEmpty());

        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals("0", prefs().getString(INTRO, "0"));
    }

    @Test
    public void lessonsUnauthorizedLogsOut() {
        loginAs(USER_PHONE);
        // An expired token makes the lessons request fail as unauthorized: the token is cleared,
        // STATE becomes "out" and Login starts. Building Login from that intent must show phone
        // entry, not route away.
        prefs().edit().putString(INTRO, "1").putString(TOKEN, "expired-token").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);

        assertEquals("", prefs().getString(TOKEN, null));
        assertEquals("out", prefs().getString(STATE, null));
        Intent login = next(main);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        Login screen = Robolectric.buildActivity(Login.class, login).setup().get();
        assertEquals(View.VISIBLE, screen.phoneInput.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void lessonsErrorRetries() throws Exception {
        // Removing lessons makes the request fail and the retry dialog show; the array is kept so
        // it can be put back.
        JSONArray lessons = (JSONArray) api.state.remove("lessons");
        loginAs(USER_PHONE);
        prefs().edit().putString(INTRO, "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> dialogWith("اینترنت وصله؟") != null);

        api.state.put("lessons", lessons);
        find(dialogWith("اینترنت وصله؟").getWindow().getDecorView(), "تلاش مجدد").performClick();
        waitFor(() -> home(main).mainList.getAdapter() != null);
        assertEquals(4, home(main).mainList.getAdapter().getItemCount());
    }

    @Test
    public void subjectsErrorRetries() throws Exception {
        Intent intent = openLesson();
        // openLesson runs before subjects are removed, so the home grid loads normally and only
        // Subjects hits the error.
        JSONArray all = (JSONArray) api.state.remove("subjects");
        Subjects subjects = Robolectric.buildActivity(Subjects.class, intent).setup().get();
        waitFor(() -> dialogWith("عدم ارتباط با سرور") != null);

        api.state.put("subjects", all);
        find(dialogWith("عدم ارتباط با سرور").getWindow().getDecorView(), "تلاش مجدد").performClick();
        waitFor(() -> subjects.subjectList.getAdapter() != null);
        // Six again: the three home subjects and the three quiz chapters, as in
        // listSubjectsOfLesson.
        assertEquals(6, subjects.subjectList.getAdapter().getItemCount());
    }
}
