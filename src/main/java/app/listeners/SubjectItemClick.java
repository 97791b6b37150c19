package app.listeners;

import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.pelsatec.amoozeshmelli.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubjectItemClick implements View.OnClickListener {
    public final Subjects.SubjectAdapter adapter;
    public final Subjects.SubjectAdapter.SubjectViewHolder viewHolder;
    public final JSONObject item;
    public final int position;

    public SubjectItemClick(Subjects.SubjectAdapter adapter, Subjects.SubjectAdapter.SubjectViewHolder viewHolder, JSONObject item, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Subjects.SubjectAdapter ada = this.adapter;
        Subjects.SubjectAdapter.SubjectViewHolder vh = this.viewHolder;
        int pos = this.position;
        Objects.requireNonNull(ada);
        // The tapped title is highlighted before the JSON is read, so it is highlighted even if
        // reading fails.
        vh.titleView.setBackgroundColor(ada.subjects.getResources().getColor(ada.subjects.colorRes));
        vh.titleView.setTextColor(ada.subjects.getResources().getColor(R.color.sefid));
        try {
            // A missing title stops here, before any load. A missing id leaves sectionName updated
            // while sectionId keeps its old value.
            ada.subjects.sectionName = item.getString("title");
            Log.e("sectionname", ada.subjects.sectionName);
            ada.subjects.sectionId = item.getString("id");
            Log.e("secid", ada.subjects.sectionId);
            ada.subjects.loadTeachers(item.getString("id"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ada.subjects.subjectList.scrollToPosition(pos);
        try {
            // Tapping the already selected title skips the reset, so it keeps its highlight.
            if (vh.titleView != ada.subjects.selectedSubjectView)//unselect previous selected category
            {
                ada.subjects.selectedSubjectView.setBackgroundColor(ada.subjects.getResources().getColor(R.color.sefid));
                ada.subjects.selectedSubjectView.setTextColor(ada.subjects.getResources().getColor(R.color.tire0));
            }
        } catch (Exception ignored) { }
        // Stored even when loading failed, so the next tap resets this view.
        ada.subjects.selectedSubjectView = vh.titleView;
    }
}
