/*
 * Volley listener for the shop's buy request that turns the server's "res" code into dialogs and
 * follow-up actions. Codes "0", "2" and "3" each show a dialog, and "2" uses the server's "data"
 * text as content. Codes "1" and "3" start ShopFragment.downloadFile when storage permission is
 * held and request the permission otherwise. After code "1" the product list is reloaded. A parse
 * failure shows a dialog whose confirm button gets a ConfirmPurchaseListener built from the same
 * product.
 */
package app.ui;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.core.app.ActivityCompat;
import com.android.volley.Response;

public final class PurchaseResultHandler implements Response.Listener {
    public final ShopFragment fragment;
    /**
     * productName goes to downloadFile and to the retry listener, while productId is used only by
     * the retry listener.
     */
    public final String productName;
    public final String productId;

    public PurchaseResultHandler(ShopFragment fragment, String productName, String productId) {
        this.fragment = fragment;
        this.productName = productName;
        this.productId = productId;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        Log.e("buy_product", response + "-");
        try {
            JSONObject json = new JSONObject(response);
            // A body without "res", or with a code outside "0" to "3", matches no branch and
            // nothing happens.
            if (json.has("res")) {
                if (json.getString("res").equals("0")) {
                    // Title and confirm text are set on the fields and mirrored onto the views
                    // when those exist, so the text shows before or after the views are built.
                    SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 1);
                    dialog.titleText = "\u06cc\u0627\u0641\u062a \u0646\u0634\u062f";
                    if (dialog.titleTextView != null) {
                        dialog.titleTextView.setText("\u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
                    }
                    dialog.setContentText("\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.");
                    dialog.confirmText = "\u0628\u0633\u062a\u0646";
                    if (dialog.confirmButton != null) {
                        dialog.confirmButton.setText("\u0628\u0633\u062a\u0646");
                    }
                    // Each branch attaches its own shared dismiss listener instance.
                    dialog.confirmClickListener = DismissDialogListener3.INSTANCE;
                    dialog.show();
                } else if (json.getString("res").equals("1")) {
                    // With permission the download starts at once and no dialog appears. Without
                    // it, the permission is requested with request code 5 and a dialog is shown,
                    // but no download starts here.
                    if (MainActivity.helper.hasStoragePermission()) {
                        fragment.downloadFile(json.getString("file_path"), productName);
                    } else {
                        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
                        SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 2);
                        dialog.titleText = "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
                        if (dialog.titleTextView != null) {
                            dialog.titleTextView.setText("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
                        }
                        dialog.setContentText("\u0645\u062d\u0635\u0648\u0644 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f");
                        dialog.confirmText = "\u0628\u0633\u062a\u0646";
                        if (dialog.confirmButton != null) {
                            dialog.confirmButton.setText("\u0628\u0633\u062a\u0646");
                        }
                        dialog.confirmClickListener = DismissDialogListener1.INSTANCE;
                        dialog.show();
                    }
                    // The reload runs in both permission cases, after the download or the dialog
                    // has been started.
                    fragment.loadProducts();
                } else if (json.getString("res").equals("2")) {
                    SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 1);
                    dialog.titleText = "\u0639\u0645\u0644\u06cc\u0627\u062a \u062e\u0631\u06cc\u062f \u0646\u0627\u0645\u0648\u0641\u0642";
                    if (dialog.titleTextView != null) {
                        dialog.titleTextView.setText("\u0639\u0645\u0644\u06cc\u0627\u062a \u062e\u0631\u06cc\u062f \u0646\u0627\u0645\u0648\u0641\u0642");
                    }
                    // A missing "data" key throws here, and the catch block then shows its own
                    // failure dialog instead.
                    dialog.setContentText(json.getString("data") + " ");
                    dialog.confirmText = "\u0628\u0633\u062a\u0646";
                    if (dialog.confirmButton != null) {
                        dialog.confirmButton.setText("\u0628\u0633\u062a\u0646");
                    }
                    dialog.confirmClickListener = DismissDialogListener2.INSTANCE;
                    dialog.show();
                } else if (json.getString("res").equals("3")) {
                    // For code "3" the dialog is shown first, and only then does the download
                    // start or the permission request go out, with the same request code 5.
                    SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 2);
                    dialog.titleText = "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
                    if (dialog.titleTextView != null) {
                        dialog.titleTextView.setText("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
                    }
                    dialog.setContentText("\u0639\u0645\u0644\u06cc\u0627\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u062c\u062f\u062f \u0622\u063a\u0627\u0632 \u0634\u062f");
                    dialog.confirmText = "\u0628\u0633\u062a\u0646";
                    if (dialog.confirmButton != null) {
                        dialog.confirmButton.setText("\u0628\u0633\u062a\u0646");
                    }
                    dialog.confirmClickListener = DismissDialogListener4.INSTANCE;
                    dialog.show();
                    if (MainActivity.helper.hasStoragePermission()) {
                        // file_path is read only at this point, so a missing path reaches the
                        // catch block after this dialog is already open.
                        fragment.downloadFile(json.getString("file_path"), productName);
                    } else {
                        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
                    }
                }
            }
        } catch (JSONException e) {
            // This also covers a body that is not JSON at all. The exception text is appended to
            // the dialog content.
            SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), 1);
            dialog.titleText = "\u0639\u0645\u0644\u06cc\u0627\u062a \u062e\u0631\u06cc\u062f \u0646\u0627\u0645\u0648\u0641\u0642";
            if (dialog.titleTextView != null) {
                dialog.titleTextView.setText("\u0639\u0645\u0644\u06cc\u0627\u062a \u062e\u0631\u06cc\u062f \u0646\u0627\u0645\u0648\u0641\u0642");
            }
            dialog.setContentText("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc\n" + e.toString());
            dialog.confirmText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
            if (dialog.confirmButton != null) {
                dialog.confirmButton.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
            }
            // ConfirmPurchaseListener receives the same fragment, product id and name this handler
            // was built with.
            dialog.confirmClickListener = new ConfirmPurchaseListener(fragment, productId, productName);
            dialog.show();
        }
    }
}
