package com.pelsatec.amoozeshmelli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.Api;

/** Starts the stand-in API server for each test and points the app at it (api.base). */
public abstract class ServerTestBase {

    protected Api api;

    @Before
    public void startServer() throws Exception {
        api = Api.start(0);
        System.setProperty("api.base", api.base());
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache; under Robolectric every test has
     * another external storage folder, so the cache is emptied for each test.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base");
        api.stop();
    }

    /** A seeded user with a complete profile. */
    protected static final String USER_PHONE = "09121234567";

    /** A seeded user without city and grade (Login opens Edit_profile "first" for them). */
    protected static final String NEW_PHONE = "09351112233";

    // --- the app's preference keys (prefs()) ------------------------------------------------------

    /** The bearer token. */
    protected static final String TOKEN = "bcvxcsdf374yrhdczsq327t9087gav";
    /** Login's state: "out", "code" or "comp". */
    protected static final String STATE = "bcrws5428867574ehbeyrhjt664hyy7";
    /** The logged-in phone. */
    protected static final String PHONE = "jjg873gsvsct94hhgwe243dect";
    /** "1" once the intro slides were shown. */
    protected static final String INTRO = "vdg81bwo2nfiyppppppooeiiwuwyweedaas";
    /** The Firebase messaging token. */
    protected static final String FCM = "hhfy328wgfhg94ywfxcywy3twff83gdgwuifg";
    /** The wallet balance. */
    protected static final String WALLET = "nvbe73524wdyc8rgto95ht9h6it";
    /** The count of unread notifications. */
    protected static final String NOTIF = "xzsaq318cdvnotifcountdhfgjfhwboyce";
    /** The user's full name. */
    protected static final String FULL_NAME = "a2nc9wbc82u7cvwu7fb5ignrid";
    /** The name of the user's city (province). */
    protected static final String CITY_NAME = "bdvcstw652r4y4u858jtnhkh8r8h4hdgs";
    /** The name of the user's grade. */
    protected static final String GRADE_NAME = "jhgftrfeyd73rfr7t3fydu8ygw";
    /** The id of the user's city, "null" when none. */
    protected static final String CITY_ID = "xzsaq318cdv985gxxq245u6bj0hwboyce";
    /** The id of the user's grade, "null" when none. */
    protected static final String GRADE_ID = "c237f9ebsnvsgdf23536243gduw72rte";

    /** Logs the phone's user in as Login would leave it: a real token from the server, state "comp". */
    protected void loginAs(String phone) {
        prefs().edit().putString(TOKEN, api.tokenFor(phone))
                .putString(PHONE, phone)
                .putString(STATE, "comp").commit();
    }

    /** The seeded user's (USER_PHONE) record in the stand-in server's state. */
    protected JSONObject user() {
        try {
            return api.userByPhone(USER_PHONE);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    protected static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", 0);
    }

    /** Runs the main looper until the condition holds (answers from the server arrive there), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // --- views -----------------------------------------------------------------------------------

    /** Lays the list out (1000 × 40000 px, room for every row the tests use) and gives the row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One new holder of the list's adapter bound to position first, then reused for position then, as scrolling does; gives its row. */
    @SuppressWarnings("unchecked")
    protected static View recycled(RecyclerView list, int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /**
     * Lays the list out small (600 × 300 px) and scrolls it to its end and back, a step at a time
     * as a user would, so that row holders are reused for other rows; check sees each row shown.
     */
    protected static void scrollThrough(RecyclerView list, Consumer<RecyclerView.ViewHolder> check) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 300);
        boolean across = list.getLayoutManager().canScrollHorizontally();
        for (int direction : new int[]{1, -1, 1}) {
            while (true) {
                for (int i = 0; i < list.getChildCount(); i++) check.accept(list.getChildViewHolder(list.getChildAt(i)));
                if (across ? !list.canScrollHorizontally(direction) : !list.canScrollVertically(direction)) break;
                list.scrollBy(across ? 100 * direction : 0, across ? 0 : 100 * direction);
            }
        }
    }

    /** The text of the text view with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible text view showing exactly this text, or null. */
    protected static TextView find(View view, String text) {
        return find(view, text, true);
    }

    /** The visible text view whose text is this text (whole) or contains it, or null. */
    protected static TextView find(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && (whole ? ((TextView) view).getText().toString().equals(text)
                : ((TextView) view).getText().toString().contains(text))) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text, whole);
            if (found != null) return found;
        }
        return null;
    }

    /** The visible, non-empty texts under a view, one a line. */
    protected static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).length() > 0) all.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** The showing dialog, the latest first, with a visible text view showing exactly this text, or null. */
    protected static Dialog dialogWith(String text) {
        return dialogWith(text, true);
    }

    /** The showing dialog, the latest first, with a visible text view whose text is (whole) or contains this text, or null. */
    protected static Dialog dialogWith(String text, boolean whole) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text, whole) != null) return dialog;
        }
        return null;
    }

    /** Waits for a showing dialog with a visible text containing this text, and returns it. */
    protected static Dialog waitForDialogWith(String text) {
        waitFor(() -> dialogWith(text, false) != null);
        return dialogWith(text, false);
    }
}
