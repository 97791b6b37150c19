/*
 * Shared Volley error listener that only logs the error under "get_intro_er", with a "-" suffix,
 * and changes no screen state.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IntroErrorHandler implements Response.ErrorListener {
    public static final IntroErrorHandler INSTANCE = new IntroErrorHandler();

    @Override
    public final void onErrorResponse(VolleyError e) {
        Log.e("get_intro_er", e + "-");
    }
}
