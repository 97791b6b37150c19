/*
 * Drives the profile, notification, ticket, contact and push screens end to end under Robolectric
 * against a local Api server, whose JSON state (api.state, api.tokens) several tests edit before
 * acting or read afterwards. Most tests log in, build MainActivity, click a profile-tab button and
 * follow the intent it started with next. They then poll with waitFor until the asynchronous load
 * shows, and assert texts, visibilities, toasts and the server records. The jobs section covers
 * normal paths, and the rules section covers refusals, empty lists, errors and odd data. Push
 * tests start MessagingService directly with a messaging intent and read back the notification it
 * posted.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Setting;
import com.pelsatec.amoozeshmelli.Activity.aboutus;
import com.pelsatec.amoozeshmelli.Activity.events;
import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.photo_view;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.Activity.tickets;
import com.pelsatec.amoozeshmelli.Utils.MessagingService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Api;


@RunWith(RobolectricTestRunner.class)
public class SupportTest extends ServerTestBase {

    /** Logs in, opens MainActivity and clicks the profile tab's button; opens the screen it starts. */
    <T extends Activity> T fromProfile(int button, Class<T> screen) {
        loginAs(USER_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until the NOTIF preference has been stored after MainActivity starts, so the tab
        // click happens only once that start-up state is in place.
        waitFor(() -> prefs().contains(NOTIF));
        main.findViewById(button).performClick();
        return next(main, screen);
    }

    /** Opens the screen `from` started last of that class (MainActivity may start others on its own). */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Drains every intent started so far and keeps the last one whose component class is
        // screen; intents without a component are skipped. For example, if MainActivity started X
        // and then tickets, asking for tickets returns that tickets intent even with X queued
        // ahead of it.
        Intent intent, found = null;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) found = intent;
        }
        // Fails the test here when no screen of that class was started.
        assertNotNull(found);
        // Built from the found intent, so the extras it was started with, such as a ticket id, are
        // available to the new screen.
        return Robolectric.buildActivity(screen, found).setup().get();
    }

    /** The ticket's record in the stand-in server's state. */
    JSONObject ticket(int id) throws Exception {
        // Reads the live api.state, so records the app created or changed during the test show up
        // here.
        return Api.byId(api.state.getJSONArray("tickets"), id);
    }

    /**
     * position is the row as listed, not the ticket id: row 0 holds ticket 2 (closed) and row 1
     * holds ticket 1, as closedTicketHasNoReplyBox and readTicketConversation assert.
     */
    show_ticket openTicket(int position) {
        tickets list = fromProfile(R.id.tab_profile_btn_ticket, tickets.class);
        waitFor(() -> list.ticketsList.getAdapter() != null);
        row(list.ticketsList, position).performClick();
        show_ticket screen = next(list, show_ticket.class);
        // A non-empty title is taken as the sign that the ticket's details have arrived.
        waitFor(() -> screen.titleView.length() > 0);
        return screen;
    }

    // --- jobs ----------------------------------------------------------------------------------

    @Test
    public void readNotifications() throws Exception {
        // The seeded user starts with two unread notifications, and the list below shows both.
        assertEquals(2, api.userByPhone(USER_PHONE).getInt("unread_notif"));
        events screen = fromProfile(R.id.tab_profile_events, events.class);
        waitFor(() -> screen.notificationList.getAdapter() != null);

        assertEquals(2, screen.notificationList.getAdapter().getItemCount());
        View first = row(screen.notificationList, 0);
        assertEquals("هدیه کیف پول", text(first, R.id.row_events_title));
        assertEquals("۱۰۰۰۰ تومان اعتبار هدیه به کیف پول شما افزوده شد", text(first, R.id.row_events_des));
        assertEquals("1403/07/05", text(first, R.id.row_events_date));
        assertEquals(View.GONE, screen.statusText.getVisibility());
        // Opening the list marks everything read in both places: the NOTIF preference becomes "0"
        // and the server's unread_notif count drops from 2 to 0.
        assertEquals("0", prefs().getString(NOTIF, null));
        assertEquals(0, api.userByPhone(USER_PHONE).getInt("unread_notif"));
    }

    @Test
    public void listMyTickets() {
        tickets screen = fromProfile(R.id.tab_profile_btn_ticket, tickets.class);
        waitFor(() -> screen.ticketsList.getAdapter() != null);

        assertEquals(2, screen.ticketsList.getAdapter().getItemCount());
        // Row 0 holds ticket 2 and row 1 holds ticket 1; in openNewTicket the new ticket 3 also
        // lands at row 0.
        View closed = row(screen.ticketsList, 0), open = row(screen.ticketsList, 1);
        assertEquals("شارژ کیف پول", text(closed, R.id.row_ticket_title));
        assertEquals("موضوع : مالی", text(closed, R.id.row_ticket_des));
        assertEquals("بسته شده", text(closed, R.id.row_ticket_status));
        assertEquals(Color.parseColor("#9e9e9e"), ((TextView) closed.findViewById(R.id.row_ticket_status)).getCurrentTextColor());
        assertEquals("تیکت بسته", text(closed, R.id.row_ticket_open));
        assertEquals("پاسخ داده شده", text(open, R.id.row_ticket_status));
        assertEquals("تیکت باز", text(open, R.id.row_ticket_open));
    }

    @Test
    public void readTicketConversation() {
        show_ticket screen = openTicket(1);

        // ticketId is kept as a string, "1" for the ticket at row 1.
        assertEquals("1", screen.ticketId);
        assertEquals("ویدیو پخش نمی شود", screen.titleView.getText().toString());
        assertEquals("ویدیوی جلسه سوم شیمی باز نمی شود", screen.bodyView.getText().toString());
        assertEquals("فنی", screen.subjectView.getText().toString());
        assertEquals("پاسخ داده شده", screen.statusView.getText().toString());
        View answer = row(screen.messageList, 0);
        assertEquals("پشتیبان", text(answer, R.id.row_show_ticket_user));
        assertEquals("لطفا برنامه را به روز کنید", text(answer, R.id.row_show_ticket_des));
        // The reply box shows because this ticket is open; closedTicketHasNoReplyBox checks the
        // closed case.
        assertEquals(View.VISIBLE, screen.writeArea.getVisibility());
    }

    @Test
    public void replyToTicket() throws Exception {
        show_ticket screen = openTicket(1);
        screen.newTicketInput.setText("هنوز پخش نمی شود");
        screen.sendButton.performClick();
        // Waits until the conversation holds the support answer plus the new reply.
        waitFor(() -> screen.messageList.getAdapter().getItemCount() == 2);

        assertEquals("پاسخ شما ثبت شد", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.newTicketInput.getText().toString());
        View mine = row(screen.messageList, 1);
        assertEquals("سارا احمدی", text(mine, R.id.row_show_ticket_user));
        assertEquals("هنوز پخش نمی شود", text(mine, R.id.row_show_ticket_des));
        assertEquals("در انتظار پاسخ", screen.statusView.getText().toString());
        // The server's answers array grew from one entry to two, matching the cleared input and
        // the changed status above.
        assertEquals(2, ticket(1).getJSONArray("answers").length());
    }

    @Test
    public void openNewTicket() throws Exception {
        tickets list = fromProfile(R.id.tab_profile_btn_ticket, tickets.class);
        waitFor(() -> list.ticketsList.getAdapter() != null);
        list.newTicketButton.performClick();
        newticket screen = next(list, newticket.class);
        // The subject label only gets its click listener after the subjects have loaded, so
        // clicking earlier would do nothing.
        waitFor(() -> screen.subjectLabel.hasOnClickListeners());

        screen.subjectLabel.performClick();
        // The click opens a dialog, and its list is read from the latest dialog Robolectric
        // recorded.
        RecyclerView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_drop1_list);
        row(subjects, 1).performClick();
        // Advances the main looper clock by 400 ms, so callbacks posted with a delay up to then
        // run before the label is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("فنی", screen.subjectLabel.getText().toString());
        screen.titleInput.setText("دانلود جزوه");
        screen.textInput.setText("جزوه فصل دوم دانلود نمی شود");
        screen.submitButton.performClick();
        // The screen finishes itself after a successful submit, which ends the wait.
        waitFor(screen::isFinishing);

        assertEquals("تیکت شما با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        // The seeded tickets use ids 1 and 2, so the new one is 3, and picking row 1 stored
        // subject_id 2.
        assertEquals(2, ticket(3).getInt("subject_id"));
        // A fresh list is built, so it shows what the server returns now, including the new
        // ticket.
        tickets again = Robolectric.buildActivity(tickets.class).setup().get();
        waitFor(() -> again.ticketsList.getAdapter() != null);
        assertEquals(3, again.ticketsList.getAdapter().getItemCount());
        assertEquals("دانلود جزوه", text(row(again.ticketsList, 0), R.id.row_ticket_title));
    }

    @Test
    public void firstTicketShowsTheList() throws Exception {
        // The seeded tickets are kept aside, so they can be put back once the empty state has been
        // seen.
        JSONArray all = (JSONArray) api.state.remove("tickets");
        api.state.put("tickets", new JSONArray());
        loginAs(USER_PHONE);
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<tickets> list = Robolectric.buildActivity(tickets.class).setup();
        waitFor(() -> list.get().noDataImage.getVisibility() == View.VISIBLE);

        api.state.put("tickets", all); // tickets opened meanwhile; the list comes back to the front
        // Pausing and resuming runs onResume again, where the list is expected to reload and swap
        // the no-data image for the list.
        list.pause().resume();
        waitFor(() -> list.get().ticketsList.getAdapter() != null);
        assertEquals(View.VISIBLE, list.get().ticketsList.getVisibility());
        assertEquals(View.GONE, list.get().noDataImage.getVisibility());
    }

    @Test
    public void contactUsOpensEachChannel() {
        aboutus screen = fromProfile(R.id.tab_profile_contactus, aboutus.class);
        waitFor(() -> screen.textLine1.length() > 0);

        // Each row holds a view, its expected text, and the data URI its click must open with
        // ACTION_VIEW; for example, the phone text 021-12345678 becomes tel:02112345678 without
        // the dash.
        Object[][] rows = {
                {screen.textLine6, "@amoozeshmelli", "https://instagram.com/amoozeshmelli"},
                {screen.textLine5, "@amoozeshmelli_channel", "tg://resolve?domain=amoozeshmelli_channel"},
                {screen.textLine7, "@amoozeshmelli_aparat", "https://www.aparat.com/amoozeshmelli"},
                {screen.textLine1, "021-12345678", "tel:02112345678"},
                {screen.textLine3, "989121112233", "https://api.whatsapp.com/send?phone=989121112233"},
                {screen.textLine4, "@amoozeshmelli_support", "tg://resolve?domain=amoozeshmelli_support"},
                {screen.textLine2, "info@amoozeshmelli.example", "mailto:info@amoozeshmelli.example"}};
        for (Object[] r : rows) {
            assertEquals(r[1], ((TextView) r[0]).getText().toString());
            ((TextView) r[0]).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(r[2], opened.getDataString());
        }
        // No app views these links (none is installed here): each click opens nothing and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Object[] r : rows) ((TextView) r[0]).performClick();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void viewImageFullScreen() {
        String url = "http://media.example/questions/12.png";
        photo_view screen = Robolectric.buildActivity(photo_view.class,
                new Intent(RuntimeEnvironment.getApplication(), photo_view.class).putExtra("url", url)).setup().get();

        assertEquals(View.VISIBLE, screen.photoView.getVisibility());
        ImageView same = new ImageView(screen), other = new ImageView(screen);
        // Loads the same URL and a different one into plain ImageViews, to get requests to compare
        // with the one on photoView.
        Glide.with(screen).load(url).into(same);
        Glide.with(screen).load(url + "?other").into(other);
        // DrawableImageViewTarget reads the request Glide stored on the view, so a new target
        // around photoView finds the request the screen started.
        com.bumptech.glide.request.Request shown = new DrawableImageViewTarget(screen.photoView).getRequest();
        // Glide treats requests as equivalent when their model and options match, so only the same
        // URL matches; this shows that photoView loads the url extra.
        assertTrue(shown.isEquivalentTo(new DrawableImageViewTarget(same).getRequest()));
        assertTrue(!shown.isEquivalentTo(new DrawableImageViewTarget(other).getRequest()));
    }

    @Test
    public void settingsScreenOpens() {
        Setting screen = Robolectric.buildActivity(Setting.class,
                new Intent(RuntimeEnvironment.getApplication(), Setting.class).putExtra("flag", "normal")).setup().get();

        // Each of the four rows must be visible when the screen is opened with flag normal.
        for (int id : new int[] {R.id.setting_editprofile, R.id.setting_aboutus, R.id.setting_exit, R.id.setting_back}) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
    }

    Notification push(Intent message) {
        // Starts the service with the action under which Firebase delivers messages, so the extras
        // go through its message handling.
        Robolectric.buildService(MessagingService.class, message.setAction("com.google.firebase.MESSAGING_EVENT"))
                .create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the notification posted with id 0, or null when none was posted under that id.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void receivePushNotification() {
        // The gcm.notification.* extras carry a notification payload; dataOnlyPushPostsNothing
        // sends only a data key.
        Notification n = push(new Intent().putExtra("gcm.notification.title", "آزمون جدید")
                .putExtra("gcm.notification.body", "آزمون جامع فیزیک منتشر شد"));

        assertEquals("1", n.getChannelId());
        assertEquals("آزمون جدید", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("آزمون جامع فیزیک منتشر شد", n.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent must be marked immutable, which Android 12 and later require of
        // PendingIntents.
        assertTrue((shadowOf(n.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    // --- rules ---------------------------------------------------------------------------------

    @Test
    public void emptyNotificationsShowNoData() throws Exception {
        // Removes index 1 before index 0, so the second call still finds its element; together
        // they empty the two seeded notifications.
        api.state.getJSONArray("notifications").remove(1);
        api.state.getJSONArray("notifications").remove(0);
        events screen = fromProfile(R.id.tab_profile_events, events.class);
        // A gone status text is taken as the sign that the load has ended.
        waitFor(() -> screen.statusText.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(View.GONE, screen.notificationList.getVisibility());
    }

    @Test
    public void listsOfferRetryOnError() {
        events screen = fromProfile(R.id.tab_profile_events, events.class);
        waitFor(() -> screen.statusText.getVisibility() == View.GONE);
        // Dropping the token from the server makes the following requests that send it fail, so
        // both screens land in their error state; the phone is kept so the token can be restored.
        String token = prefs().getString(TOKEN, null);
        String phone = api.tokens.remove(token);

        // Retries the events load while the token is still missing, so it fails again and shows
        // the retry text.
        screen.statusText.performClick();
        tickets list = Robolectric.buildActivity(tickets.class).setup().get();
        waitFor(() -> screen.statusText.getText().toString().equals("تلاش مجدد")
                && list.statusText.getText().toString().equals("تلاش مجدد"));
        // With the token restored, one click on each status text reloads both screens.
        api.tokens.put(token, phone);
        screen.statusText.performClick();
        list.statusText.performClick();
        waitFor(() -> screen.statusText.getVisibility() == View.GONE && list.ticketsList.getAdapter() != null);
    }

    @Test
    public void shortReplyIsRefused() throws Exception {
        show_ticket screen = openTicket(1);
        // A two-letter reply is refused, and the server keeps its single answer.
        screen.newTicketInput.setText("ok");
        screen.sendButton.performClick();
        waitFor(() -> true);

        assertEquals("لطفا متن تیکت را بنویسید", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ticket(1).getJSONArray("answers").length());
    }

    @Test
    public void closedTicketHasNoReplyBox() {
        show_ticket screen = openTicket(0);

        assertEquals("2", screen.ticketId);
        assertEquals(View.GONE, screen.writeArea.getVisibility());
    }

    @Test
    public void unknownStatusColourStillShowsTicket() throws Exception {
        api.state.getJSONArray("ticket_statuses").getJSONObject(1).put("color", "orange"); // a name Android has no colour for
        show_ticket screen = openTicket(1);

        assertEquals("پاسخ داده شده", screen.statusView.getText().toString());
        assertEquals(View.VISIBLE, screen.writeArea.getVisibility());
    }

    @Test
    public void newTicketWithoutSubjectIsRefused() throws Exception {
        tickets list = fromProfile(R.id.tab_profile_btn_ticket, tickets.class);
        // Unlike openNewTicket, this does not wait for the subjects and picks none before
        // submitting.
        list.newTicketButton.performClick();
        newticket screen = next(list, newticket.class);
        screen.titleInput.setText("دانلود جزوه");
        screen.textInput.setText("جزوه فصل دوم دانلود نمی شود");
        screen.submitButton.performClick();
        waitFor(() -> true);

        assertEquals("لطفا موضوع را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        // Still the two seeded tickets, so nothing was created.
        assertEquals(2, api.state.getJSONArray("tickets").length());
    }

    @Test
    public void dataOnlyPushPostsNothing() {
        // Without gcm.notification extras, nothing is posted under id 0, so push returns null.
        assertEquals(null, push(new Intent().putExtra("quiz_id", "12")));
    }
}
