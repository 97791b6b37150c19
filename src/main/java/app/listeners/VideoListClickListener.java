/*
 * Opens the video list for a teacher picked from the subjects screen's teacher list. It builds an
 * Intent for videolist from two fields of the teacher object (name and id) and from the lesson,
 * section, colour and image values held on the subjects activity, then starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.pelsatec.amoozeshmelli.Activity.videolist;


import org.json.JSONException;
import org.json.JSONObject;

public final class VideoListClickListener implements View.OnClickListener {
    public final JSONObject item;
    public final Subjects.TeacherAdapter owner;

    public VideoListClickListener(Subjects.TeacherAdapter teacherAdapter, JSONObject teacher) {
        this.owner = teacherAdapter;
        this.item = teacher;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(owner.subjects, videolist.class);
            // If fullName or teacher_id is missing, JSONException is thrown before startActivity.
            // The stack trace is printed and nothing opens.
            intent.putExtra("teacher", item.getString("fullName"));
            // These values are read from the activity at click time, so they reflect its state
            // then and not when the listener was made.
            intent.putExtra("lesson", owner.subjects.subjectTitle);
            intent.putExtra("section", owner.subjects.sectionName);
            // The teacher id travels as "tid", next to the lesson and section ids "lid" and "sid"
            // from the activity.
            intent.putExtra("tid", item.getString("teacher_id"));
            intent.putExtra("lid", owner.subjects.lessonId);
            intent.putExtra("sid", owner.subjects.sectionId);
            intent.putExtra("color", owner.subjects.colorRes);
            intent.putExtra("imgurl", owner.subjects.imageUrl);
            owner.subjects.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
