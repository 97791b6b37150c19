/*
 * Handles the shop's buy_product response. A res of "1" or "3" means the file is ready: it is
 * opened if already on disk, downloaded if storage permission is held, or else permission is
 * requested. Any other res, a body without res, or an unparseable body each shows a type 1 error
 * dialog carrying code 87, 86 or 89 respectively. Each of these dialogs retries through a
 * different confirm listener built from the same product id and title.
 */
package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;


import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import app.util.ApiUtils;
import com.android.volley.Response;

public final class PurchaseResponseListener implements Response.Listener {

    public final ShopFragment fragment;

    public final String productTitle;

    public final String productId;

    /**
     * The title comes before the id here, but every retry listener below is built with the id
     * first, so the two orders must not be mixed up.
     */
    public PurchaseResponseListener(ShopFragment shopFragment, String productTitle, String productId) {
        fragment = shopFragment;
        this.productTitle = productTitle;
        this.productId = productId;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json;

        String body = (String) response;
        Log.e("buy_product", body + "-");
        try {
            json = new JSONObject(body);
            // The has check separates a well-formed reply that lacks res (code 86) from one whose
            // res has an unexpected value (code 87).
            if (json.has("res")) {
                // Only the exact strings "3" and "1" take the success path; for example, a res of
                // "2" falls through to the code 87 dialog.
                if (json.getString("res").equals("3") || json.getString("res").equals("1")) {
                    // file_path and the product title together decide whether the file is already
                    // downloaded. A missing file_path throws here and ends in the code 89 dialog.
                    if (fragment.isFileDownloaded(json.getString("file_path"), productTitle)) {
                        fragment.openDownloadedFile(json.getString("file_path"), productTitle);
                    } else if (MainActivity.helper.hasStoragePermission()) {
                        fragment.downloadFile(json.getString("file_path"), productTitle);
                    } else {
                        // The request code 5 is handed back to the activity's permission result
                        // callback; this listener starts no download after the request.
                        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
                    }
                } else {
                    SweetAlertDialog dia = new SweetAlertDialog(fragment.getActivity(), 1);
                    dia.titleText = "بروز خطای نا مشخص";
                    TextView titleView = dia.titleTextView;
                    if (titleView != null) {
                        titleView.setText("بروز خطای نا مشخص");
                    }
                    // The server's res value is appended on a second line after the fixed code 87
                    // message.
                    dia.setContentText("خطا در تکمیل عملیات . کد 87\n" + json.getString("res"));
                    dia.confirmText = "تلاش مجدد";
                    Button confirmButton = dia.confirmButton;
                    if (confirmButton != null) {
                        confirmButton.setText("تلاش مجدد");
                    }
                    // ConfirmRetryListener is built with the id before the title, matching the
                    // retry listeners' order and not this class's constructor.
                    dia.confirmClickListener = (new ConfirmRetryListener(fragment, productId, productTitle));
                    dia.show();

                }
            } else {
                SweetAlertDialog dia = new SweetAlertDialog(fragment.getActivity(), 1);
                dia.titleText = "بروز خطای نا مشخص";
                TextView titleView = dia.titleTextView;
                if (titleView != null) {
                    titleView.setText("بروز خطای نا مشخص");
                }
                // Here the whole raw body is appended, since there is no res value to show.
                dia.setContentText("خطا در تکمیل عملیات . کد 86\n" + body);
                dia.confirmText = "تلاش مجدد";
                Button confirmButton = dia.confirmButton;
                if (confirmButton != null) {
                    confirmButton.setText("تلاش مجدد");
                }
                // The code 86 dialog uses ConfirmActionListener as its retry, again with the id
                // before the title.
                dia.confirmClickListener = (new ConfirmActionListener(fragment, productId, productTitle));
                dia.show();
            }
        } catch (JSONException e) {
            SweetAlertDialog dia = new SweetAlertDialog(fragment.getActivity(), 1);
            dia.titleText = "بروز خطای نا مشخص";
            TextView titleView = dia.titleTextView;
            if (titleView != null) {
                titleView.setText("بروز خطای نا مشخص");
            }
            // Code 89 covers every JSONException in the try block, from an invalid body to a
            // missing field on the success path.
            dia.setContentText(ApiUtils.newBuilder("خطا در تکمیل عملیات . کد 89\n").append(e.toString()).toString());
            dia.confirmText = "تلاش مجدد";
            Button confirmButton = dia.confirmButton;
            if (confirmButton != null) {
                confirmButton.setText("تلاش مجدد");
            }

            // RetryDialogListener dismisses the dialog and then calls purchaseProductRetry on the
            // fragment.
            dia.confirmClickListener = (new RetryDialogListener(fragment, productId, productTitle));
            dia.show();
        }
    }
}
