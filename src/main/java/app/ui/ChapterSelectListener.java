package app.ui;

import android.util.Log;

import c.a.b.p;

import java.util.Objects;

/**
 * Success callback. The response must be a String, or the cast throws ClassCastException. The raw
 * response is stored as subjectTitle.
 */
public final class ChapterSelectListener implements p.b_2 {
    public final CourseFragment courseFragment;

    @Override
    public final void a(Object it) {
        CourseFragment courseFragment = this.courseFragment;
        String response = (String) it;
        Objects.requireNonNull(courseFragment);
        Log.e("subcts_of_lsson_of_user", response + "-");
        courseFragment.subjectText.setHint("انتخاب فصل");
        courseFragment.subjectTitle = response;
    }

    public ChapterSelectListener(CourseFragment courseFragment) {
        this.courseFragment = courseFragment;
    }
}
