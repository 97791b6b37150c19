/*
 * Handles a click on one lesson row in the grade adapter's list. It writes that lesson's title and
 * id into the owning quiz maker fragment, reloads the subjects for it, and closes the picker
 * dialog.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonSelectClickListener implements View.OnClickListener {
    
    public final QuizMakerFragment.GradeAdapter adapter;
    public final JSONObject lessonJson;
    
    public LessonSelectClickListener(final QuizMakerFragment.GradeAdapter adapter, final JSONObject lessonJson) {
        this.adapter = adapter;
        this.lessonJson = lessonJson;
    }
    
    @Override
    public void onClick(final View view) {
        // The work waits 400 ms after the click. The id is stored before reloadSubjects runs,
        // which reads lessonId. If "title" is missing, nothing changes. If only "id" is missing,
        // the title is already shown but the id stays old and the dialog stays open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    LessonSelectClickListener.this.adapter.owner.lessonText.setText(LessonSelectClickListener.this.lessonJson.getString("title"));
                    LessonSelectClickListener.this.adapter.owner.lessonId = LessonSelectClickListener.this.lessonJson.getString("id");
                    QuizMakerFragment.reloadSubjects(LessonSelectClickListener.this.adapter.owner);
                    LessonSelectClickListener.this.adapter.owner.dialog.dismiss();
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }, 400L);
    }
}
