package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import java.util.Objects;

public final class ResultFinishListener implements c.j.a.a.a.a.e_2.c_2 {
    public final quiz_result activity;

    public ResultFinishListener(quiz_result activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        quiz_result outer = this.activity;
        Objects.requireNonNull(outer);
        // Dismiss before finishing so the dialog is not left attached to a finishing activity.
        dialog.dismiss();
        outer.finish();
    }
}
