/*
 * Volley error handler for a shop purchase. It logs the error, then shows a type 1
 * SweetAlertDialog on the ShopFragment's activity with the error text appended to a fixed message.
 * Its confirm button starts the purchase again through RetryDownloadDialogListener.
 */
package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;


import app.util.ApiUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PurchaseErrorListener implements Response.ErrorListener {

    public final ShopFragment fragment;
    public final String productId;
    public final String productTitle;

    /**
     * The constructor takes the id before the title, which is the reverse of
     * PurchaseResponseListener's order, so callers must match the arguments by position.
     */
    public PurchaseErrorListener(ShopFragment shopFragment, String productId, String productTitle) {
        fragment = shopFragment;
        this.productId = productId;
        this.productTitle = productTitle;
    }

    @Override
    public final void onErrorResponse(VolleyError it) {


        Log.e("buy_product_er", it.toString() + "-");

        SweetAlertDialog dia = new SweetAlertDialog(fragment.getActivity(), 1);
        dia.titleText = "عدم ارتباط با سرور";
        TextView titleView = dia.titleTextView;
        if (titleView != null) {
            titleView.setText("عدم ارتباط با سرور");
        }
        // The VolleyError's toString is appended after the fixed first line, so the dialog shows
        // the underlying cause.
        dia.setContentText(ApiUtils.newBuilder("ارتباط با سرور و اینترنت برقرار نیست\n").append(it.toString()).toString());
        // The confirm label is set on both the field and, if it exists, the button view, because
        // the field write alone cannot reach an already created view.
        dia.confirmText = "تلاش مجدد";
        Button confirmButton = dia.confirmButton;
        if (confirmButton != null) {
            confirmButton.setText("تلاش مجدد");
        }

        // Retry passes productId and productTitle through unchanged to purchaseProduct.
        dia.confirmClickListener = (new RetryDownloadDialogListener(fragment, productId, productTitle));
        dia.show();
    }
}
