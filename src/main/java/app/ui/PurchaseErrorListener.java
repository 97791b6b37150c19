package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import c.j.a.a.a.a.e_2;

import java.util.Objects;

import app.util.ApiUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network-error handler for a purchase request. It shows a retry dialog that repeats the same
 * purchase.
 */
public final class PurchaseErrorListener implements Response.ErrorListener {

    public final ShopFragment fragment;
    public final String productId;
    public final String productType;

    public PurchaseErrorListener(ShopFragment shopFragment, String productId, String productType) {
        fragment = shopFragment;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        final ShopFragment fragment = this.fragment;

        final String productId = this.productId;

        final String productType = this.productType;

        Objects.requireNonNull(fragment);
        Log.e("buy_product_er", it.toString() + "-");

        // Both the stored title and the text view are set. The view may not exist yet, so it is
        // updated only when it is non-null.
        e_2 dia = new e_2(fragment.getActivity(), 1);
        dia.l = "عدم ارتباط با سرور";
        TextView titleView = dia.j;
        if (titleView != null) {
            titleView.setText("عدم ارتباط با سرور");
        }
        // The error text from the request is appended to the message, so the user sees the cause.
        dia.e(ApiUtils.newBuilder("ارتباط با سرور و اینترنت برقرار نیست\n").append(it.toString()).toString());
        dia.q = "تلاش مجدد";
        Button confirmButton = dia.B;
        if (confirmButton != null) {
            confirmButton.setText("تلاش مجدد");
        }

        // Retry passes productId and productType through unchanged to purchaseProduct.
        dia.G = (new RetryDownloadDialogListener(fragment, productId, productType));
        dia.show();
    }
}
