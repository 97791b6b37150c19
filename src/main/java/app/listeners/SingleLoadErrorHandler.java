/*
 * A Volley error listener for the Single screen that logs the error under "user_part_er" and shows
 * a retry dialog with the connection-failure text. Its confirm action is a SingleDismissListener2
 * for the same activity.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleLoadErrorHandler implements com.android.volley.Response.ErrorListener {

    public final Single activity;

    public SingleLoadErrorHandler(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("user_part_er", error.toString() + "-");
        SweetAlertDialog answerDlg = new SweetAlertDialog(activity, 1);
        answerDlg.titleText = "عدم ارتباط با سرور";
        // Each text is stored in the dialog's field and copied to its view only when that view is
        // non-null.
        TextView titleView = answerDlg.titleTextView;
        if (titleView != null) {
            titleView.setText("عدم ارتباط با سرور");
        }
        answerDlg.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
        answerDlg.confirmText = "تلاش مجدد";
        Button confirmButton = answerDlg.confirmButton;
        if (confirmButton != null) {
            confirmButton.setText("تلاش مجدد");
        }
        answerDlg.confirmClickListener = new SingleDismissListener2(activity);
        answerDlg.show();
    }
}
