/*
 * A dialog confirm action for the Quiz screen that closes the dialog, then posts the make_quiz
 * POST again on a new queue. It wires QuizLoadListener and QuizLoadErrorHandler, so another
 * failure brings up a fresh retry dialog.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Request;

public final class QuizRetryDialogAction implements SweetAlertDialog.OnSweetClickListener {

    public final Quiz activity;

    public QuizRetryDialogAction(Quiz activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        // A custom quiz is asked for again from make_quiz, as Quiz.onCreate does.
        support.network.RequestQueues.newQueue(activity).add(new QuizRequest(activity, Request.Method.POST, "https://api.amoozeshmelli.com/api/v2/make_quiz", new QuizLoadListener(activity), new QuizLoadErrorHandler(activity)));
    }
}
