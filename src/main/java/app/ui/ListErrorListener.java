/*
 * Volley error handler for a QuizMakerFragment request: it logs the error and puts an error
 * message in subjectText's hint, leaving subjectsJson unchanged.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;


public final class ListErrorListener implements Response.ErrorListener {
    public final QuizMakerFragment courseFragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("sujts_of_leon_of_uer_er", error + "-");
        courseFragment.subjectText.setHint("خطا در دریافت لیست");
    }

    public ListErrorListener(QuizMakerFragment courseFragment) {
        this.courseFragment = courseFragment;
    }
}
