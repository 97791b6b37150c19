package app.ui;

import android.util.Log;

import com.android.volley.Response;

import java.util.Objects;

/**
 * Success callback. The response must be a String, or the cast throws ClassCastException. The raw
 * response is stored as subjectTitle.
 */
public final class ChapterSelectListener implements Response.Listener {
    public final QuizMakerFragment courseFragment;

    @Override
    public final void onResponse(Object it) {
        String response = (String) it;
        Objects.requireNonNull(courseFragment);
        Log.e("subcts_of_lsson_of_user", response + "-");
        courseFragment.subjectText.setHint("انتخاب فصل");
        courseFragment.subjectTitle = response;
    }

    public ChapterSelectListener(QuizMakerFragment courseFragment) {
        this.courseFragment = courseFragment;
    }
}
