/*
 * Stateless Volley error listener, shared through one instance, that only logs each failed
 * request's error under the tag "response".
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseLogger implements Response.ErrorListener {
    public static final ErrorResponseLogger INSTANCE = new ErrorResponseLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("response", error.toString() + "-");
    }
}
