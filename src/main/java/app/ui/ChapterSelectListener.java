package app.ui;

import android.util.Log;

import com.android.volley.Response;


/**
 * Success callback. The response must be a String, or the cast throws ClassCastException. The raw
 * response is stored as subjectsJson.
 */
public final class ChapterSelectListener implements Response.Listener {
    public final QuizMakerFragment courseFragment;

    @Override
    public final void onResponse(Object it) {
        String response = (String) it;
        Log.e("subcts_of_lsson_of_user", response + "-");
        courseFragment.subjectText.setHint("انتخاب فصل");
        courseFragment.subjectsJson = response;
    }

    public ChapterSelectListener(QuizMakerFragment courseFragment) {
        this.courseFragment = courseFragment;
    }
}
