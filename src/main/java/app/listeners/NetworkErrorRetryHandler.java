package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.files;

/**
 * Error listener for the PDF requests; logs the error and, if requested,
 * shows a "retry" dialog.
 */
public final class NetworkErrorRetryHandler implements com.android.volley.Response.ErrorListener {

    public final files activity;
    public final boolean showErrorDialog;

    public NetworkErrorRetryHandler(files activity, boolean showErrorDialog) {
        this.activity = activity;
        this.showErrorDialog = showErrorDialog;
    }

    /**
     * Always logs the error. The dialog is shown only when showErrorDialog is set, so callers that
     * pass false get just the log entry.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("pdf-requests_er", error.toString() + "-");
        if (showErrorDialog) {
            c.j.a.a.a.a.e_2 ad = new c.j.a.a.a.a.e_2(activity, 1);
            ad.l = "عدم ارتباط با سرور";
            // The title text goes into the field and, only when the view is not null, into the
            // view as well.
            TextView titleView = ad.j;
            if (titleView != null) {
                titleView.setText("عدم ارتباط با سرور");
            }
            ad.e("ارتباط با سرور و اینترنت برقرار نیست");
            ad.q = "تلاش مجدد";
            Button confirmButton = ad.B;
            if (confirmButton != null) {
                confirmButton.setText("تلاش مجدد");
            }
            // The confirm listener gets the same activity and flag as this handler.
            ad.G = new FilesDeleteConfirmListener(activity, showErrorDialog);
            ad.show();
        }
    }
}
