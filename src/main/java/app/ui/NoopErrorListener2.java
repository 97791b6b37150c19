/*
 * Shared Volley error listener with an empty callback, so failures routed here are ignored without
 * logging.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoopErrorListener2 implements Response.ErrorListener {
    public static final NoopErrorListener2 INSTANCE = new NoopErrorListener2();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
