/*
 * Volley error listener that ignores every failure; its single shared instance serves callers that
 * need no error handling.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoopErrorListener implements Response.ErrorListener {
	public static final NoopErrorListener INSTANCE = new NoopErrorListener();

	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
