/*
 * Handles a failed purchase request by logging the error and showing an alert. The alert's confirm
 * button hands the same product id and name to a VideoListActionDialogListener on the video list
 * screen. The listener holds only the screen and the product details it was given at construction.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class BuyProductErrorListener implements Response.ErrorListener {

    public final videolist videolist;
    public final String productId;
    public final String productName;

    public BuyProductErrorListener(videolist videolist, String productId, String productName) {
        this.videolist = videolist;
        this.productId = productId;
        this.productName = productName;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("buy_product_er", error.toString() + "-");
        SweetAlertDialog answerDialog = new SweetAlertDialog(videolist, 1);
        // The text is stored in the field and also pushed into the title view when that view
        // already exists. This way the title shows whether or not the dialog has built its views
        // yet. The confirm button below is set up the same way.
        answerDialog.titleText = "\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631";
        TextView titleView = answerDialog.titleTextView;
        if (titleView != null) {
            titleView.setText("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631");
        }
        answerDialog.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a");
        answerDialog.confirmText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
        Button positiveButton = answerDialog.confirmButton;
        if (positiveButton != null) {
            positiveButton.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
        }
        answerDialog.confirmClickListener = new VideoListActionDialogListener(videolist, productId, productName);
        answerDialog.show();
    }
}
