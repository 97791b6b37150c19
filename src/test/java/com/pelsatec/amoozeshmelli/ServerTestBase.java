package com.pelsatec.amoozeshmelli;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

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

    /** Logs the phone's user in as Login would leave it: a real token from the server, state "comp". */
    protected void loginAs(String phone) {
        prefs().edit().putString("bcvxcsdf374yrhdczsq327t9087gav", api.tokenFor(phone))
                .putString("jjg873gsvsct94hhgwe243dect", phone)
                .putString("bcrws5428867574ehbeyrhjt664hyy7", "comp").commit();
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
}
