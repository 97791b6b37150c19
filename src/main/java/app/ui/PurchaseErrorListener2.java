/*
 * Volley error handler for the buy_product request from ShopFragment.purchaseProduct. It logs the
 * error and shows a SweetAlertDialog saying the server is unreachable, whose retry button gets a
 * RetryDownloadDialogListener holding the same product id and title.
 */
package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class PurchaseErrorListener2 implements Response.ErrorListener {
    public final ShopFragment fragment;
    public final String productId;
    public final String productTitle;

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("buy_product_er", error.toString() + "-");
        SweetAlertDialog answerDialog = new SweetAlertDialog(fragment.getActivity(), 1);
        String title = "عدم ارتباط با سرور";
        // Each text is stored in the dialog's field and also written to its view when that view
        // already exists; the null checks skip views not yet created.
        answerDialog.titleText = title;
        TextView textView = answerDialog.titleTextView;
        if (textView != null) {
            textView.setText(title);
        }
        answerDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
        answerDialog.confirmText = "تلاش مجدد";
        Button button = answerDialog.confirmButton;
        if (button != null) {
            button.setText("تلاش مجدد");
        }
        // The retry listener carries the same product id and title, so a retry targets the same
        // product.
        answerDialog.confirmClickListener = new RetryDownloadDialogListener(fragment, productId, productTitle);
        answerDialog.show();
    }

    public PurchaseErrorListener2(ShopFragment fragment, String productId, String productTitle) {
        this.fragment = fragment;
        this.productId = productId;
        this.productTitle = productTitle;
    }
}
