/*
 * A Volley error listener for the quiz_result screen that logs the error under "pdf err" and shows
 * a retry dialog with the connection-failure text. Its confirm action is a
 * QuizResultDismissListener4 for the same activity.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Logs a quiz result loading error and shows a "retry" dialog.
 */
public final class QuizResultErrorHandler implements com.android.volley.Response.ErrorListener {

    public final quiz_result activity;

    public QuizResultErrorHandler(quiz_result activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("pdf err", error.toString() + "-");
        SweetAlertDialog answerDlg = new SweetAlertDialog(activity, 1);
        answerDlg.titleText = "عدم ارتباط با سرور";
        // The title and confirm label are kept in the dialog's fields, and each is copied to its
        // view only when that view is non-null.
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
        answerDlg.confirmClickListener = new QuizResultDismissListener4(activity);
        answerDlg.show();
    }
}
