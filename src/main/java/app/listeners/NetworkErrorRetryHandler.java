package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Error listener for the PDF requests; logs the error and, if requested,
 * shows a "retry" dialog.
 */
public final class NetworkErrorRetryHandler implements com.android.volley.Response.ErrorListener {

    public final files activity;
    public final boolean initialLoad;

    public NetworkErrorRetryHandler(files activity, boolean initialLoad) {
        this.activity = activity;
        this.initialLoad = initialLoad;
    }

    /**
     * Always logs the error. The dialog is shown only when initialLoad is set, so callers that
     * pass false get just the log entry.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("pdf-requests_er", error.toString() + "-");
        if (initialLoad) {
            SweetAlertDialog errorDialog = new SweetAlertDialog(activity, 1);
            errorDialog.titleText = "عدم ارتباط با سرور";
            // The title text goes into the field and, only when the view is not null, into the
            // view as well.
            TextView titleView = errorDialog.titleTextView;
            if (titleView != null) {
                titleView.setText("عدم ارتباط با سرور");
            }
            errorDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
            errorDialog.confirmText = "تلاش مجدد";
            Button confirmButton = errorDialog.confirmButton;
            if (confirmButton != null) {
                confirmButton.setText("تلاش مجدد");
            }
            // The confirm listener gets the same activity and flag as this handler.
            errorDialog.confirmClickListener = new FilesDeleteConfirmListener(activity, initialLoad);
            errorDialog.show();
        }
    }
}
