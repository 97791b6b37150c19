/*
 * Fills the Subjects screen's two teacher lists from a server response. It parses the "data" field
 * as an array, puts items whose is_global is the string "1" in the national list and all others in
 * the province list, gives both lists the same vertical setup, attaches a TeacherAdapter to each,
 * then shows the lists and divider and hides the progress bar.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.Subjects;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class SubjectsResponseListener implements com.android.volley.Response.Listener {
    public final Subjects subjects;

    public SubjectsResponseListener(Subjects subjects) {
        this.subjects = subjects;
    }

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;
        Log.e("teacher_with_sub", res + "-");
        try {
            JSONObject mainObject = new JSONObject(res);
            // The data field's text is parsed as a JSON array, and each element's text is parsed
            // again as an object below.
            JSONArray data = new JSONArray(mainObject.getString("data"));
            JSONArray provinceArray = new JSONArray();
            JSONArray nationalArray = new JSONArray();
            int i = 0;
            while (i < data.length()) {
                JSONObject currentItem = new JSONObject(data.getString(i));
                // For example, items with is_global "1", "0" and "2" give one national and two
                // province entries; a missing is_global throws and aborts the whole update.
                if (currentItem.getString("is_global").equals("1")) {
                    nationalArray.put(currentItem);
                } else {
                    provinceArray.put(currentItem);
                }
                i++;
            }
            // Both lists get identical setup.
            subjects.provinceList.setLayoutManager(new LinearLayoutManager(subjects, RecyclerView.VERTICAL, false));
            subjects.provinceList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            subjects.provinceList.setHasFixedSize(true);
            // Keeps up to 50 off-screen item views per list before they go to the recycled view
            // pool.
            subjects.provinceList.setItemViewCacheSize(50);
            subjects.provinceList.setDrawingCacheEnabled(true);
            subjects.provinceList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            subjects.nationalList.setLayoutManager(new LinearLayoutManager(subjects, RecyclerView.VERTICAL, false));
            subjects.nationalList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            subjects.nationalList.setHasFixedSize(true);
            subjects.nationalList.setItemViewCacheSize(50);
            subjects.nationalList.setDrawingCacheEnabled(true);
            subjects.nationalList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            subjects.provinceList.setAdapter(subjects.new TeacherAdapter(provinceArray));
            subjects.nationalList.setAdapter(subjects.new TeacherAdapter(nationalArray));
            // The spinner is hidden only after both adapters are set.
            subjects.provinceList.setVisibility(View.VISIBLE);
            subjects.nationalList.setVisibility(View.VISIBLE);
            subjects.dividerView.setVisibility(View.VISIBLE);
            subjects.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            // On any parse error nothing is configured and the progress bar stays as it was.
            e.printStackTrace();
        }
    }
}
