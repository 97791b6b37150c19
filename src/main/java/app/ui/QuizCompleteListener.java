/*
 * Volley error callback for the quiz completion request: it logs the error with the label
 * complete_quiz_er and sets the owner's tryLabel to a fixed message.
 */
package app.ui;


import app.util.ApiUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class QuizCompleteListener implements Response.ErrorListener {
    public final QuizFragment owner;

    public QuizCompleteListener(QuizFragment owner) {
        this.owner = owner;
    }

    @Override public final void onErrorResponse(VolleyError error) {
        ApiUtils.logError(error, new StringBuilder(), "-", "complete_quiz_er");
        owner.tryLabel.setText("تلاش مجدد");
    }
}
