package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import c.j.a.a.a.a.e_2;

import java.util.Objects;

/**
 * Runs when the quiz-result request fails. It closes the progress dialog, then shows a
 * connection-error dialog whose button is wired to QuizResultDismissListener.
 */
public final class QuizConnectionErrorHandler implements Response.ErrorListener {
    public final quiz_result activity;
    @Override
    public final void onErrorResponse(VolleyError e) {
        quiz_result activity = QuizConnectionErrorHandler.this.activity;
        Objects.requireNonNull(activity);
        Log.e("quiz_correction",e+"-");
        // The progress dialog may already be closed or never shown, so any failure here is ignored
        // and the error dialog still appears.
        try {
            activity.progressDialog.dismiss();
        }
        catch (Exception er){}

            e_2 answerDialog = new e_2(activity, 1);

            answerDialog.l = "عدم ارتباط با سرور";
            // The title view is updated only if it already exists; the title field is set either
            // way. The same applies to the positive button below.
            TextView textView = answerDialog.j;
            if (textView != null) {
                textView.setText("عدم ارتباط با سرور");
            }

            answerDialog.e("ارتباط با سرور و اینترنت برقرار نیست");
            answerDialog.q = "تلاش مجدد";
            Button positiveButton = answerDialog.B;
            if (positiveButton != null) {
                positiveButton.setText("تلاش مجدد");
            }
            answerDialog.G = new QuizResultDismissListener(activity);

        answerDialog.show();
    }

    public QuizConnectionErrorHandler(quiz_result it) {
        this.activity = it;
    }
}
