package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

/**
 * Logs a quiz result loading error and shows a "retry" dialog.
 */
public final class QuizResultErrorHandler implements com.android.volley.Response.ErrorListener {

    public final quiz_result activity;

    public QuizResultErrorHandler(quiz_result activity) {
        this.activity = activity;
    }

    /**
     * Each failure is logged under "pdf err" and opens a retry dialog. Confirming it hands control
     * to QuizResultDismissListener4 with this activity.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("pdf err", error.toString() + "-");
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
        answerDlg.G = new QuizResultDismissListener4(activity);
        answerDlg.show();
    }
}
