/*
 * Handles a tap on the advertise button. It shows the fragment's progress dialog, then posts an
 * authorized request for a random advertisement. A success goes to RandomAdvertiseListener and a
 * failure goes to AdvertiseErrorListener.
 */
package app.ui;

import android.view.View;


import support.network.RequestQueues;
import com.android.volley.Request;

public final class AdvertiseClickListener implements View.OnClickListener {

    public final AdsFragment fragment;

    public AdvertiseClickListener(AdsFragment adsFragment) {
        fragment = adsFragment;
    }

    @Override
    public final void onClick(View it) {
        // Any exception from showing the progress dialog is swallowed, so the request is still
        // sent.
        try {
            fragment.progressDialog.show();
        } catch (Exception e) {
        }
        String url = "https://api.tutoring.example/api/v2/get_random_advertise";
        AuthorizedRequest stringRequest = new AuthorizedRequest(fragment, Request.Method.POST, url,
                new RandomAdvertiseListener(fragment), new AdvertiseErrorListener(fragment));
        RequestQueues.newQueue(fragment.getActivity()).add(stringRequest);
    }
}
