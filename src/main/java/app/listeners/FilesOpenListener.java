package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import c.j.a.a.a.a.e_2;

/**
 * Dialog action on quiz_result that closes the result screen and opens files in its place.
 */
public final class FilesOpenListener implements e_2.c_2 {
    public final quiz_result resultActivity;

    public FilesOpenListener(quiz_result quizResult) {
        this.resultActivity = quizResult;
    }

    @Override
    public final void a(e_2 answerDialog) {
        Activity activity = resultActivity;
        activity.finish();
        activity.startActivity((new Intent(activity, files.class)));
    }
}
