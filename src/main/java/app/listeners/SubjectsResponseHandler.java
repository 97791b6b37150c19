/*
 * Parses the subjects reply, shows the subject count and fills the horizontal subject list, then
 * hides the progress view after a short delay.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Subjects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class SubjectsResponseHandler implements com.android.volley.Response.Listener {

    public final Subjects subjects;

    public SubjectsResponseHandler(Subjects subjects) {
        this.subjects = subjects;
    }

    @Override
    public final void onResponse(Object response) {
        // The Volley listener is raw, so the response must be a String; any other type throws
        // ClassCastException.
        String str = (String) response;
        Log.e("subjs_of_le_of_user", str + "-");
        try {
            JSONObject root = new JSONObject(str);
            // "data" holds the array as a JSON string, so it is parsed a second time. A parse
            // error or missing key skips every later step, and the progress view is not dismissed.
            JSONArray jsonArray = new JSONArray(root.getString("data"));
            subjects.countView.setText("\u0634\u0627\u0645\u0644 " + MainActivity.helper.formatNumber(root.getString("data_count")) + " \u0645\u0648\u0636\u0648\u0639");
            // Reverse layout makes the horizontal list start from the far end.
            subjects.subjectList.setLayoutManager(new LinearLayoutManager(subjects, RecyclerView.HORIZONTAL, true));
            subjects.subjectList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            subjects.subjectList.setHasFixedSize(true);
            // Up to 50 off-screen item views are kept ready to reuse.
            subjects.subjectList.setItemViewCacheSize(50);
            subjects.subjectList.setDrawingCacheEnabled(true);
            subjects.subjectList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            subjects.subjectList.setAdapter(subjects.new SubjectAdapter(jsonArray));
            // DismissProgressRunnable is posted on the list view 500 ms after the adapter is set.
            subjects.subjectList.postDelayed(new DismissProgressRunnable(subjects), 500L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
