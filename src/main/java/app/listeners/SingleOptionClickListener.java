package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Starts the quiz purchase for the given lesson and session, then closes the option dialog.
 */
public class SingleOptionClickListener implements View.OnClickListener {
    public final Single single;
    public final String lessonId;
    public final String sessionId;
    public final AlertDialog dialog;

    public SingleOptionClickListener(Single single, String lessonId, String sessionId, AlertDialog alertDialog) {
        this.single = single;
        this.lessonId = lessonId;
        this.sessionId = sessionId;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // buyQuiz is called before dismiss, so the purchase starts even if dismissing throws.
        single.buyQuiz(this.lessonId, this.sessionId);
        this.dialog.dismiss();
    }
}
