/*
 * Volley error listener for the quiz_result screen. It logs the error and tries to close the
 * activity's progress dialog. It then shows a no-connection dialog whose confirm button, labelled
 * as retry, goes to a QuizResultDismissListener bound to the same activity.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;


public final class QuizConnectionErrorHandler implements Response.ErrorListener {
    public final quiz_result activity;
    @Override
    public final void onErrorResponse(VolleyError e) {
        quiz_result activity = QuizConnectionErrorHandler.this.activity;
        Log.e("quiz_correction",e+"-");
        try {
            // Dismiss failures, such as a missing or already closed dialog, are ignored, so the
            // error dialog still appears.
            activity.progressDialog.dismiss();
        }
        catch (Exception er){}

            SweetAlertDialog answerDialog = new SweetAlertDialog(activity, 1);

            // The title is stored in the field and also set on the view when that view already
            // exists; the confirm text is handled the same way.
            answerDialog.titleText = "عدم ارتباط با سرور";
            TextView textView = answerDialog.titleTextView;
            if (textView != null) {
                textView.setText("عدم ارتباط با سرور");
            }

            answerDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
            answerDialog.confirmText = "تلاش مجدد";
            Button positiveButton = answerDialog.confirmButton;
            if (positiveButton != null) {
                positiveButton.setText("تلاش مجدد");
            }
            answerDialog.confirmClickListener = new QuizResultDismissListener(activity);

        answerDialog.show();
    }

    public QuizConnectionErrorHandler(quiz_result activity) {
        this.activity = activity;
    }
}
