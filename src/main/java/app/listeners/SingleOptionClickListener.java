package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Starts the quiz purchase for the given quiz id and title, then closes the option dialog.
 */
public class SingleOptionClickListener implements View.OnClickListener {
    public final Single single;
    public final String quizId;
    public final String quizTitle;
    public final AlertDialog dialog;

    public SingleOptionClickListener(Single single, String quizId, String quizTitle, AlertDialog alertDialog) {
        this.single = single;
        this.quizId = quizId;
        this.quizTitle = quizTitle;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // buyQuiz is called before dismiss, so the purchase starts even if dismissing throws.
        single.buyQuiz(this.quizId, this.quizTitle);
        this.dialog.dismiss();
    }
}
