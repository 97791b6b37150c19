/*
 * A Volley success listener that ignores the response body and only calls loadPdfRequests(true) on
 * the files activity it holds.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;

/**
 * Reloads the PDF requests after a successful response.
 */
public final class FilesSuccessHandler implements com.android.volley.Response.Listener {

    public final files activity;

    public FilesSuccessHandler(files activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        activity.loadPdfRequests(true);
    }
}
