package app.ui;

import android.util.Log;

import c.a.b.p;
import c.a.b.t;

import java.util.Objects;

/**
 * Failure callback for a list request. It logs the error and reports it only through the hint,
 * leaving subjectText's current text as it was.
 */
public final class ListErrorListener implements p.a_2 {
    public final CourseFragment courseFragment;

    @Override
    public final void a(t error) {
        CourseFragment courseFragment = this.courseFragment;
        Objects.requireNonNull(courseFragment);
        Log.e("sujts_of_leon_of_uer_er", error + "-");
        courseFragment.subjectText.setHint("خطا در دریافت لیست");
    }

    public ListErrorListener(CourseFragment courseFragment) {
        this.courseFragment = courseFragment;
    }
}
