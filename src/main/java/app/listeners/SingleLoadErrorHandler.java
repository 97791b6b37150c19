package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Logs a failed load under user_part_er and shows a retry dialog whose confirm action is
 * SingleDismissListener2.
 */
public final class SingleLoadErrorHandler implements com.android.volley.Response.ErrorListener {

    public final Single activity;

    public SingleLoadErrorHandler(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("user_part_er", error.toString() + "-");
        c.j.a.a.a.a.e_2 answerDlg = new c.j.a.a.a.a.e_2(activity, 1);
        answerDlg.l = "عدم ارتباط با سرور";
        TextView titleView = answerDlg.j;
        if (titleView != null) {
            titleView.setText("عدم ارتباط با سرور");
        }
        answerDlg.e("ارتباط با سرور و اینترنت برقرار نیست");
        answerDlg.q = "تلاش مجدد";
        Button confirmButton = answerDlg.B;
        if (confirmButton != null) {
            confirmButton.setText("تلاش مجدد");
        }
        answerDlg.G = new SingleDismissListener2(activity);
        answerDlg.show();
    }
}
