/*
 * Handles a tap on a subject title: it highlights the tapped title, stores the item's title and id
 * as the current section, loads that section's teachers, scrolls the list to the item and clears
 * the highlight from the previously selected title. The view kept in subjects.selectedSubjectView
 * links one click to the next.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.pelsatec.amoozeshmelli.R;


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
        viewHolder.titleView.setBackgroundColor(adapter.subjects.getResources().getColor(adapter.subjects.colorRes));
        viewHolder.titleView.setTextColor(adapter.subjects.getResources().getColor(R.color.sefid));
        // If "title" is missing, sectionId and loadTeachers are skipped, but the highlight above
        // and the selection below still happen.
        try {
            adapter.subjects.sectionName = item.getString("title");
            Log.e("sectionname", adapter.subjects.sectionName);
            adapter.subjects.sectionId = item.getString("id");
            Log.e("secid", adapter.subjects.sectionId);
            adapter.subjects.loadTeachers(item.getString("id"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.subjects.subjectList.scrollToPosition(position);
        try {
            // Compares view objects, not items; a null previous selection throws inside this try
            // and is ignored, so the first tap still sets selectedSubjectView.
            if (viewHolder.titleView != adapter.subjects.selectedSubjectView)//unselect previous selected category
            {
                adapter.subjects.selectedSubjectView.setBackgroundColor(adapter.subjects.getResources().getColor(R.color.sefid));
                adapter.subjects.selectedSubjectView.setTextColor(adapter.subjects.getResources().getColor(R.color.tire0));
            }
        } catch (Exception ignored) { }
        adapter.subjects.selectedSubjectView = viewHolder.titleView;
    }
}
