/*
 * Volley error listener that only logs the failure under the pdf-requests_er tag. It gives no
 * retry and no message to the user, and a single shared INSTANCE is used.
 */
package app.listeners;

import android.util.Log;

public final class ErrorLogListener implements com.android.volley.Response.ErrorListener {

    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("pdf-requests_er", error + "-");
    }
}
