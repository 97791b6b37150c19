/*
 * Drives MainActivity's ads, profile and shop pages under Robolectric against the server that
 * ServerTestBase starts, then checks both the screens and the user record kept in the server's
 * state. Most tests log the seeded user in through tab, which opens MainActivity and finds the
 * page's fragment by type; shop also grants storage permission and waits for the product list.
 * Server answers are handled on the main looper, so every check that depends on one goes through
 * waitFor or waitForDialogWith. Connection failures come from stopping the server, and
 * restartServer brings it back on the same port so the address in api.base still reaches it.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.aboutus;
import com.pelsatec.amoozeshmelli.Activity.events;
import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Activity.tickets;

import app.ui.AdsFragment;
import app.ui.ProfileFragment;
import app.ui.ShopFragment;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import devlight.io.library.ntb.NavigationTabBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Api;

/** Shop, profile and ads tabs of a logged-in MainActivity (jobs J48–J62) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopProfileTest extends ServerTestBase {

    /**
     * Set by tab and seeMyProfile; nextStarted reads the activities started from it, so one of
     * those must run first.
     */
    MainActivity main;

    /** Logs the seeded user in, opens MainActivity and turns its pager to the page (0 ads, 1 profile, 2 shop). */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T tab(int page, Class<T> type) {
        // Writes a token issued by the running server, so the first requests MainActivity makes
        // are answered as this user.
        loginAs(USER_PHONE);
        prefs().edit().putString(INTRO, "1").commit(); // intro seen
        // setup() drives the activity through create, start and resume, which builds the pager and
        // its fragments before the page is changed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mainPager is a static field of MainActivity, so it always refers to the activity most
        // recently set up.
        MainActivity.mainPager.setCurrentItem(page);
        // Fragments are matched by class rather than by page index; the cast is unchecked but
        // holds because isInstance passed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    ShopFragment shop() {
        // Granted before the shop opens, so the app can write downloads under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopFragment shop = tab(2, ShopFragment.class);
        // The product list is filled only when the server's answer reaches the main looper, so a
        // null adapter means the load has not finished.
        waitFor(() -> shop.productList.getAdapter() != null);
        return shop;
    }

    static File downloaded(String title) {
        // The path the tests expect a product download at: the product title plus ".txt" under
        // Download/LearnHub. Example: "خلاصه شیمی" becomes Download/LearnHub/خلاصه شیمی.txt.
        return new File(Environment.getExternalStorageDirectory(), "Download/LearnHub/" + title + ".txt");
    }

    Intent nextStarted() {
        // peek leaves the intent in place while waiting; get then removes it, so a later call sees
        // only activities started after this one.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the server again at the address it had, with the user logged in there. */
    void restartServer(int port) throws Exception {
        // Reuses the old port because the app still takes its address from the api.base property
        // set in startServer.
        api = Api.start(port);
        // The token stored earlier came from the stopped server, so one from the new server
        // replaces it.
        prefs().edit().putString(TOKEN, api.tokenFor(USER_PHONE)).commit();
    }

    // --- K. Shop ---------------------------------------------------------------------------------

    @Test
    public void browseProducts() throws Exception {
        // The port is kept before stopping so the server can come back at the same address.
        int port = new URL(api.base()).getPort();
        api.stop();
        // The server is stopped before the tab opens, so the first product load fails and the
        // empty view offers a retry.
        ShopFragment shop = tab(2, ShopFragment.class);
        waitFor(() -> shop.emptyText.getText().toString().equals("تلاش مجدد"));

        restartServer(port);
        // Clicking the empty view asks for the products again, now from the restarted server.
        shop.emptyText.performClick();
        waitFor(() -> shop.productList.getAdapter() != null);

        assertEquals(4, shop.productList.getAdapter().getItemCount());
        // Row 0 shows title, type and price, one text a line, with the price in Persian digits and
        // grouped by thousands (20000 shows as ۲۰,۰۰۰).
        assertEquals("جزوه ریاضی دوازدهم\nدانلودی\n۲۰,۰۰۰\n", texts(row(shop.productList, 0)));
        assertTrue(texts(row(shop.productList, 1)).contains("رایگان"));
        // Row 3 is a product the user already owns, so its price is not shown.
        assertFalse(texts(row(shop.productList, 3)).contains("۱۵,۰۰۰"));
    }

    @Test
    public void buyProductDownloadsAndOpensIt() throws Exception {
        ShopFragment shop = shop();
        row(shop.productList, 0).performClick();
        // Clicking a priced row opens the buy dialog, which lists the price and the gift wallet
        // amount.
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(texts(buy.getWindow().getDecorView()).contains("۲۰,۰۰۰\nمبلغ کیف پول هدیه : ۵,۰۰۰"));
        buy.findViewById(R.id.dialog_buy_product_submit).performClick();

        SweetAlertDialog done = (SweetAlertDialog) waitForDialogWith("دانلود تکمیل شد.");
        // The downloaded file must hold the product's content, which the server sends as its title
        // and a newline.
        assertEquals("جزوه ریاضی دوازدهم\n", new String(Files.readAllBytes(downloaded("جزوه ریاضی دوازدهم").toPath()), StandardCharsets.UTF_8));
        // Buying the 20,000 product leaves the wallet at 30000 (from 50000) and the gift wallet at
        // 5000 (from 10000).
        assertEquals(30000, user().getLong("wallet"));
        assertEquals(5000, user().getLong("gift_wallet"));

        // Confirming the done dialog opens the file with an ACTION_VIEW intent whose data ends in
        // the URI-encoded file name.
        done.confirmButton.performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("/" + Uri.encode("جزوه ریاضی دوازدهم") + ".txt"));
    }

    @Test
    public void getFreeProduct() throws Exception {
        ShopFragment shop = shop();
        // Row 1 is free, so a click downloads it at once with no buy dialog and leaves both
        // wallets untouched.
        row(shop.productList, 1).performClick();

        waitForDialogWith("دانلود تکمیل شد.");
        assertTrue(downloaded("نمونه سوال فیزیک").exists());
        assertEquals(50000, user().getLong("wallet"));
        assertEquals(10000, user().getLong("gift_wallet"));
    }

    @Test
    public void downloadBoughtProductThenOpenItFromDisk() throws Exception {
        ShopFragment shop = shop();
        // Row 3 is already owned, so the first click downloads it and charges nothing.
        row(shop.productList, 3).performClick();
        waitForDialogWith("دانلود تکمیل شد.").dismiss();
        assertTrue(downloaded("خلاصه شیمی").exists());

        // Once the file exists, a second click opens it from disk instead of downloading again.
        row(shop.productList, 3).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        assertEquals(50000, user().getLong("wallet"));
    }

    @Test
    public void buyingWithoutEnoughWalletShowsTheServersMessage() throws Exception {
        ShopFragment shop = shop();
        // Row 2 costs more than the wallet holds; the server refuses it, and the app shows the
        // server's own message.
        row(shop.productList, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buy_product_submit).performClick();

        waitForDialogWith("موجودی کیف پول کافی نیست");
        // A refused purchase leaves the wallet at 50000 and writes no file.
        assertEquals(50000, user().getLong("wallet"));
        assertFalse(downloaded("بسته کامل کنکور").exists());
    }

    @Test
    public void buyingRetriesAfterAConnectionError() throws Exception {
        ShopFragment shop = shop();
        int port = new URL(api.base()).getPort();
        // The server is stopped after the list has loaded, so only the purchase request fails.
        api.stop();
        row(shop.productList, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buy_product_submit).performClick();
        Dialog failed = waitForDialogWith("ارتباط با سرور و اینترنت برقرار نیست");

        restartServer(port);
        // Retrying must close the failure dialog and send the purchase again to the restarted
        // server.
        clickInDialog("تلاش مجدد");
        assertFalse(failed.isShowing());
        waitForDialogWith("دانلود تکمیل شد.");
        assertEquals(30000, user().getLong("wallet"));
    }

    @Test
    public void boughtProductIsNotChargedTwice() throws Exception {
        ShopFragment shop = shop();
        row(shop.productList, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_buy_product_submit).performClick();
        waitForDialogWith("دانلود تکمیل شد.").dismiss();
        // After a purchase the app reloads the list, and row 0 stops showing its price once the
        // product counts as owned.
        waitFor(() -> !texts(row(shop.productList, 0)).contains("۲۰,۰۰۰"));

        row(shop.productList, 0).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // The second click only opens the file, so the wallet stays at 30000 rather than dropping
        // by a further 20000.
        assertEquals(30000, user().getLong("wallet"));
    }

    // --- L. Profile ------------------------------------------------------------------------------

    /** Clicks the view under the latest dialog that shows the text. */
    static void clickInDialog(String text) {
        // Searches only the most recently shown dialog for a visible text matching exactly, and
        // fails with a NullPointerException if none is found.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        found.performClick();
    }

    @Test
    public void seeMyProfile() {
        loginAs(USER_PHONE);
        // With state "comp", Login loads the profile and stores it in the preferences before it
        // starts MainActivity.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The grade name is among the profile fields Login stores, so a non-empty value means the
        // profile answer has been saved.
        waitFor(() -> !prefs().getString(GRADE_NAME, "").isEmpty());
        // Builds MainActivity from the intent Login started, so the profile tab reads what Login
        // stored.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        MainActivity.mainPager.setCurrentItem(1);

        assertEquals("سارا احمدی", ProfileFragment.fullName.getText().toString());
        assertEquals(USER_PHONE, ProfileFragment.phone.getText().toString());
        assertEquals("۵۰,۰۰۰", ProfileFragment.wallet.getText().toString());
        assertEquals("۱۰,۰۰۰", ProfileFragment.walletGift.getText().toString());
        assertEquals("تهران", ProfileFragment.province.getText().toString());
        assertEquals("دوازدهم", ProfileFragment.rank.getText().toString());
    }

    @Test
    public void topUpWalletOpensTheGateway() throws Exception {
        tab(1, ProfileFragment.class);
        ProfileFragment.addBalanceLayout.performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        // The 20 preset fills the amount field with 20000, which the submit then sends to the
        // gateway.
        amount.findViewById(R.id.dialog_addball_20).performClick();
        assertEquals("20000", ((EditText) amount.findViewById(R.id.dialog_addball_price)).getText().toString());
        amount.findViewById(R.id.dialog_addball_submit).performClick();

        Intent gateway = nextStarted();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // The gateway page is under api.base, and fetching it directly confirms the payment was
        // not completed.
        assertTrue(gateway.getDataString().startsWith(api.base() + "/gateway/"));
        // The gateway stand-in answers unpaid and credits nothing.
        HttpURLConnection page = (HttpURLConnection) new URL(gateway.getDataString()).openConnection();
        String answer = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals("unpaid", new JSONObject(answer).getString("status"));
        assertEquals("20000", new JSONObject(answer).getString("amount"));
        // No payment was made, so the wallet keeps its 50000.
        assertEquals(50000, user().getLong("wallet"));
    }

    @Test
    public void editProfileOpensEditProfile() {
        tab(1, ProfileFragment.class);
        ProfileFragment.editProfileLayout.performClick();
        Intent next = nextStarted();
        assertEquals(Edit_profile.class.getName(), next.getComponent().getClassName());
        assertEquals("normal", next.getStringExtra("flag"));
    }

    @Test
    public void pdfFilesOpensFiles() {
        tab(1, ProfileFragment.class);
        ProfileFragment.pdfLayout.performClick();
        assertEquals(files.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void ticketsOpensTickets() {
        tab(1, ProfileFragment.class);
        ProfileFragment.ticketLayout.performClick();
        assertEquals(tickets.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void notificationsStopTheBadgeAndOpenEvents() throws Exception {
        tab(1, ProfileFragment.class);
        // badgeShown is private in NavigationTabBar.Model, so it is read by reflection.
        Field badgeShown = NavigationTabBar.Model.class.getDeclaredField("badgeShown");
        badgeShown.setAccessible(true);
        // Waits for the unread count from the server to reach the profile tab's badge as "2" and
        // for the events animator to exist.
        waitFor(() -> ProfileFragment.animator != null && "2".equals(MainActivity.tabModels.get(1).badgeTitle));
        assertTrue(badgeShown.getBoolean(MainActivity.tabModels.get(1)));
        // Robolectric ends animations whenever the looper idles: bounce again as the home tab's answer did.
        ProfileFragment.animator = YoYo.with(Techniques.Bounce).duration(1000).repeat(300).playOn(ProfileFragment.eventsLayout);
        ProfileFragment.eventsLayout.performClick();

        // Opening events must stop the bounce and hide the badge before events starts.
        assertFalse(ProfileFragment.animator.isStarted());
        assertFalse(badgeShown.getBoolean(MainActivity.tabModels.get(1)));
        assertEquals(events.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rulesShowTheRulesText() throws Exception {
        tab(1, ProfileFragment.class);
        // The server is stopped after the profile tab has loaded, so only the rules request fails.
        int port = new URL(api.base()).getPort();
        api.stop();
        ProfileFragment.rulesLayout.performClick();
        Dialog failed = waitForDialogWith("امکان دریافت قوانین وجود ندارد");

        restartServer(port);
        clickInDialog("تلاش مجدد");
        assertFalse(failed.isShowing());
        // The dialog must show the rules text exactly as the server's state holds it.
        waitForDialogWith(api.state.getString("rules"));
    }

    @Test
    public void contactUsOpensAboutUs() {
        tab(1, ProfileFragment.class);
        ProfileFragment.contactUsLayout.performClick();
        assertEquals(aboutus.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() {
        tab(1, ProfileFragment.class);
        ProfileFragment.exitAppLayout.performClick();
        clickInDialog("بله خارج شو");

        assertEquals("out", prefs().getString(STATE, ""));
        // The "-" defaults separate a key that was written as empty from a key that is missing;
        // sign-out must write empty strings.
        assertEquals("", prefs().getString(TOKEN, "-"));
        assertEquals("", prefs().getString(PHONE, "-"));
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        // MainActivity finishes as Login opens.
        assertTrue(main.isFinishing());
    }

    // --- M. Ads ----------------------------------------------------------------------------------

    /** Opens the ads tab, plays an advert and lets its video get prepared. */
    AdsFragment playAdvert() {
        AdsFragment ads = tab(0, AdsFragment.class);
        // The video view is created only once the server's advert answer arrives, hence the wait.
        ads.playButton.performClick();
        waitFor(() -> ads.videoView != null);
        // The shadow video view never prepares a video by itself, so its prepared listener is
        // called by hand to start playback.
        shadowOf(ads.videoView).getOnPreparedListener().onPrepared(null);
        return ads;
    }

    @Test
    public void watchAnAdvertForGiftCredit() throws Exception {
        AdsFragment ads = playAdvert();
        assertEquals(ads.videoFrame, ads.videoView.getParent());
        assertEquals(api.base() + "/files/adverts/1.mp4", shadowOf(ads.videoView).getVideoPath());
        assertTrue(ads.videoView.isPlaying());
        // While an advert plays, the tab bar is hidden and the pager's swiping is locked.
        assertEquals(View.GONE, MainActivity.tabBar.getVisibility());
        assertTrue(MainActivity.mainPager.swipeLocked);

        // Finishing the video makes the app report it, and the server adds 3000 to the gift wallet
        // (10000 to 13000).
        shadowOf(ads.videoView).getOnCompletionListener().onCompletion(null);
        waitForDialogWith(" اعتبار هدیه شما به میزان 3000 تومان افزوده شد. ");
        assertEquals(13000, user().getLong("gift_wallet"));
        clickInDialog("باشه");

        // The profile tab shows the new gift total, and the pager returns to page 1 with tab bar
        // and swiping restored.
        waitFor(() -> ProfileFragment.walletGift.getText().toString().equals("۱۳,۰۰۰"));
        assertEquals(View.VISIBLE, MainActivity.tabBar.getVisibility());
        assertFalse(MainActivity.mainPager.swipeLocked);
        assertEquals(1, MainActivity.mainPager.getCurrentItem());
    }

    @Test
    public void noAdvertShowsTheAppsMessage() throws Exception {
        // An empty adverts list in the server's state leaves nothing to play.
        api.state.put("adverts", new JSONArray());
        AdsFragment ads = tab(0, AdsFragment.class);
        ads.playButton.performClick();

        waitFor(() -> "در حال حاضر امکان نمایش تبلیغ وجود ندارد".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing to play, no video view is made and the play button stays visible.
        assertNull(ads.videoView);
        assertEquals(View.VISIBLE, ads.playButton.getVisibility());
    }

    @Test
    public void quitAnAdvertEarlyCreditsNothing() throws Exception {
        AdsFragment ads = playAdvert();
        ads.closeButton.performClick();
        // The first choice keeps the advert running, so the tab bar stays hidden and swiping stays
        // locked.
        clickInDialog("ادامه تبلیغ");
        assertEquals(View.GONE, MainActivity.tabBar.getVisibility());
        assertTrue(MainActivity.mainPager.swipeLocked);

        ads.closeButton.performClick();
        clickInDialog("خروج");
        // Quitting removes the video from its frame, restores the pager and tab bar, and leaves
        // the gift wallet at 10000.
        assertEquals(0, ads.videoFrame.getChildCount());
        assertEquals(View.VISIBLE, MainActivity.tabBar.getVisibility());
        assertFalse(MainActivity.mainPager.swipeLocked);
        assertEquals(1, MainActivity.mainPager.getCurrentItem());
        assertEquals(10000, user().getLong("gift_wallet"));
    }
}
