package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import c.j.a.a.a.a.e_2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the purchase response. A "res" of "0" shows the failure dialog and "1" shows the success
 * dialog. Any other value, or a missing "res", shows nothing.
 */
public final class VideolistPurchaseResponseListener implements com.android.volley.Response.Listener {
    public final videolist videolist;
    public final String price;
    public final String lessonId;

    public VideolistPurchaseResponseListener(videolist videolist, String price, String lessonId) {
        this.videolist = videolist;
        this.price = price;
        this.lessonId = lessonId;
    }

    @Override
    public final void onResponse(Object str) {
        videolist videolist = this.videolist;
        String price = this.price;
        String lessonId = this.lessonId;

        // The log runs before parsing, so a body that cannot be parsed is still recorded.
        Log.e("buy_section", str + "-");
        try {
            JSONObject jSONObject = new JSONObject((String) str);
            if (jSONObject.has("res")) {
                String string = jSONObject.getString("res");
                // A "res" of "0" gives the failure message, which includes the price passed to
                // this listener.
                if (string.equals("0")) {
                    e_2 answerDialog = new e_2(videolist, 1);
                    String str2 = "خرید نا موفق";
                    answerDialog.l = str2;
                    TextView titleView = answerDialog.j;
                    if (titleView != null) {
                        titleView.setText(str2);
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("موجودی کیف پول برای خرید ");
                    sb.append(price);
                    sb.append("  کافی نمی باشد ");
                    answerDialog.e(sb.toString());
                    answerDialog.q = "بستن";
                    Button positiveButton = answerDialog.B;
                    if (positiveButton != null) {
                        positiveButton.setText("بستن");
                    }
                    // A shared stateless instance that only dismisses.
                    answerDialog.G = VideolistDismissListener.INSTANCE;
                    answerDialog.show();
                } else if (string.equals("1")) {
                    // loadUserSection runs before the dialog is shown, whichever way the dialog is
                    // later closed.
                    videolist.loadUserSection(videolist.subjectId, videolist.teacherId);
                    e_2 answerDialog2 = new e_2(videolist, 2);
                    String str3 = "خرید موفق";
                    answerDialog2.l = str3;
                    TextView titleView2 = answerDialog2.j;
                    if (titleView2 != null) {
                        titleView2.setText(str3);
                    }
                    answerDialog2.e("خرید شما با موفقیت انجام شد");
                    answerDialog2.q = "نمایش ویدیو";
                    Button positiveButton2 = answerDialog2.B;
                    if (positiveButton2 != null) {
                        positiveButton2.setText("نمایش ویدیو");
                    }
                    answerDialog2.c("بستن");
                    // VideoDismissListener receives lessonId. The second handler is a shared
                    // instance.
                    answerDialog2.G = new VideoDismissListener(videolist, lessonId);
                    answerDialog2.F = VideoListDismissListener.INSTANCE;
                    answerDialog2.show();
                }
            }
        } catch (JSONException jSONException) {
            // A body that is not JSON shows the exception text. Its retry handler gets the same
            // lessonId and price.
            e_2 answerDialog3 = new e_2(videolist, 1);
            String str4 = "عملیات خرید ناموفق";
            answerDialog3.l = str4;
            TextView titleView3 = answerDialog3.j;
            if (titleView3 != null) {
                titleView3.setText(str4);
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("بروز خطای سیستمی\n");
            sb2.append(jSONException.toString());
            answerDialog3.e(sb2.toString());
            answerDialog3.q = "تلاش مجدد";
            Button positiveButton3 = answerDialog3.B;
            if (positiveButton3 != null) {
                positiveButton3.setText("تلاش مجدد");
            }
            answerDialog3.G = new VideoListActionDialogListener(videolist, lessonId, price);
            answerDialog3.show();
        }
    }
}
