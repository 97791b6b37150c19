package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Logs a quiz loading error and shows a "retry" dialog.
 */
public final class QuizLoadErrorHandler implements com.android.volley.Response.ErrorListener {

    public final Quiz activity;

    public QuizLoadErrorHandler(Quiz activity) {
        this.activity = activity;
    }

    /**
     * Every load failure is logged and answered with the retry dialog. This handler has no silent
     * path.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("make_quiz_Er", error.toString() + "-");
        SweetAlertDialog answerDlg = new SweetAlertDialog(activity, 1);
        answerDlg.titleText = "عدم ارتباط با سرور";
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
        // Confirm closes the dialog and asks for the quiz again, so each new failure opens
        // another dialog.
        answerDlg.confirmClickListener = new QuizRetryDialogAction(activity);
        answerDlg.show();
    }
}
