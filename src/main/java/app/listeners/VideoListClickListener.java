package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens videolist for one teacher, carrying its fullName and teacher_id together with the current
 * subject's lesson, section, colour and image values.
 */
public final class VideoListClickListener implements View.OnClickListener {
    public final JSONObject item;
    public final Subjects.TeacherAdapter owner;

    public VideoListClickListener(Subjects.TeacherAdapter teacherAdapter, JSONObject teacher) {
        this.owner = teacherAdapter;
        this.item = teacher;
    }

    @Override
    public final void onClick(View view) {
        Subjects.TeacherAdapter teacherAdapter = owner;
        JSONObject teacher = item;
        Objects.requireNonNull(teacherAdapter);
        // If fullName or teacher_id is missing, the exception is only printed and no screen opens.
        try {
            Intent intent = new Intent(teacherAdapter.subjects, videolist.class);
            intent.putExtra("teacher", teacher.getString("fullName"));
            intent.putExtra("lesson", teacherAdapter.subjects.subjectTitle);
            intent.putExtra("section", teacherAdapter.subjects.sectionName);
            intent.putExtra("tid", teacher.getString("teacher_id"));
            intent.putExtra("lid", teacherAdapter.subjects.lessonId);
            intent.putExtra("sid", teacherAdapter.subjects.sectionId);
            intent.putExtra("color", teacherAdapter.subjects.colorRes);
            intent.putExtra("imgurl", teacherAdapter.subjects.imageUrl);
            teacherAdapter.subjects.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
