/*
 * Reads the server's answer to a purchase request and shows a SweetAlertDialog for it on the
 * videolist screen. A "res" of "0" shows a failure message. A "1" asks for the user's sections
 * again and shows a success dialog with confirm and close buttons. A body that can't be parsed
 * shows the exception text with a retry button. Any other "res" value, or no "res" key, shows
 * nothing.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideolistPurchaseResponseListener implements com.android.volley.Response.Listener {
    public final videolist videolist;
    public final String productTitle;
    public final String sectionId;

    public VideolistPurchaseResponseListener(videolist videolist, String productTitle, String sectionId) {
        this.videolist = videolist;
        this.productTitle = productTitle;
        this.sectionId = sectionId;
    }

    @Override
    public final void onResponse(Object response) {

        // The raw body is logged under "buy_section" before parsing, so a body that later fails to
        // parse is still recorded.
        Log.e("buy_section", response + "-");
        try {
            JSONObject json = new JSONObject((String) response);
            // has() guards getString, so a JSON reply without "res" falls through quietly instead
            // of reaching the catch.
            if (json.has("res")) {
                String string = json.getString("res");
                // A "res" of "0" gives the failure message, which includes the product title passed to
                // this listener.
                if (string.equals("0")) {
                    // Both failure dialogs in this method use type 1; the success dialog uses type
                    // 2.
                    SweetAlertDialog answerDialog = new SweetAlertDialog(videolist, 1);
                    String str2 = "خرید نا موفق";
                    // Here and in each dialog below, the title and button text go into the fields
                    // and, when the views are not null, into the views as well.
                    answerDialog.titleText = str2;
                    TextView titleView = answerDialog.titleTextView;
                    if (titleView != null) {
                        titleView.setText(str2);
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("موجودی کیف پول برای خرید ");
                    sb.append(productTitle);
                    // For a product title "X", the message is the fixed prefix, then "X", then two
                    // spaces and the closing phrase.
                    sb.append("  کافی نمی باشد ");
                    answerDialog.setContentText(sb.toString());
                    answerDialog.confirmText = "بستن";
                    Button positiveButton = answerDialog.confirmButton;
                    if (positiveButton != null) {
                        positiveButton.setText("بستن");
                    }
                    answerDialog.confirmClickListener = VideolistDismissListener.INSTANCE;
                    answerDialog.show();
                } else if (string.equals("1")) {
                    // The reload uses the activity's own subjectId and teacherId fields, not
                    // values held by this listener, and it is called before the success dialog is
                    // built.
                    videolist.loadUserSection(videolist.subjectId, videolist.teacherId);
                    SweetAlertDialog answerDialog2 = new SweetAlertDialog(videolist, 2);
                    String str3 = "خرید موفق";
                    answerDialog2.titleText = str3;
                    TextView titleView2 = answerDialog2.titleTextView;
                    if (titleView2 != null) {
                        titleView2.setText(str3);
                    }
                    answerDialog2.setContentText("خرید شما با موفقیت انجام شد");
                    answerDialog2.confirmText = "نمایش ویدیو";
                    Button positiveButton2 = answerDialog2.confirmButton;
                    if (positiveButton2 != null) {
                        positiveButton2.setText("نمایش ویدیو");
                    }
                    // setCancelText gives the success dialog a second, close button, whose handler
                    // is set below.
                    answerDialog2.setCancelText("بستن");
                    // VideoDismissListener receives sectionId. The second handler is a shared
                    // instance.
                    answerDialog2.confirmClickListener = new VideoDismissListener(videolist, sectionId);
                    answerDialog2.cancelClickListener = VideoListDismissListener.INSTANCE;
                    answerDialog2.show();
                }
            }
        } catch (JSONException jSONException) {
            // A body that is not JSON shows the exception text. Its retry handler gets the same
            // sectionId and productTitle.
            SweetAlertDialog answerDialog3 = new SweetAlertDialog(videolist, 1);
            String str4 = "عملیات خرید ناموفق";
            answerDialog3.titleText = str4;
            TextView titleView3 = answerDialog3.titleTextView;
            if (titleView3 != null) {
                titleView3.setText(str4);
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("بروز خطای سیستمی\n");
            // Throwable.toString() gives the exception class name and its message, so both appear
            // under the fixed first line.
            sb2.append(jSONException.toString());
            answerDialog3.setContentText(sb2.toString());
            answerDialog3.confirmText = "تلاش مجدد";
            Button positiveButton3 = answerDialog3.confirmButton;
            if (positiveButton3 != null) {
                positiveButton3.setText("تلاش مجدد");
            }
            answerDialog3.confirmClickListener = new VideoListActionDialogListener(videolist, sectionId, productTitle);
            answerDialog3.show();
        }
    }
}
