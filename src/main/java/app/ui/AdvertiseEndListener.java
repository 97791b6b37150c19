/*
 * Volley error callback for the request that ends an advertisement: it logs the error through
 * ApiUtils.logError with the label end_advertise and shows the owner's play button again.
 */
package app.ui;


import app.util.ApiUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

public final class AdvertiseEndListener implements Response.ErrorListener {
    public final AdsFragment owner;

    public AdvertiseEndListener(AdsFragment owner) {
        this.owner = owner;
    }

    @Override public final void onErrorResponse(VolleyError error) {
        ApiUtils.logError(error, new StringBuilder(), "-", "end_advertise");
        // The play button comes back after an error.
        owner.playButton.setVisibility(View.VISIBLE);
    }
}
