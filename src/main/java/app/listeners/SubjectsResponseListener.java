package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.Subjects;

import java.util.Objects;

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
        Subjects outer = this.subjects;
        String res = (String) response;
        Objects.requireNonNull(outer);
        Log.e("teacher_with_sub", res + "-");
        try {
            JSONObject mainObject = new JSONObject(res);
            // getString accepts both an array value and a string holding one, and either form is
            // parsed here.
            JSONArray data = new JSONArray(mainObject.getString("data"));
            JSONArray provinceArray = new JSONArray();
            JSONArray nationalArray = new JSONArray();
            int i = 0;
            while (i < data.length()) {
                JSONObject currentItem = new JSONObject(data.getString(i));
                // Only the exact string "1" counts as national. Any other value, such as "0" or
                // "true", goes to the province list.
                if (currentItem.getString("is_global").equals("1")) {
                    nationalArray.put(currentItem);
                } else {
                    provinceArray.put(currentItem);
                }
                i++;
            }
            // Both lists get identical setup.
            outer.provinceList.setLayoutManager(new LinearLayoutManager(outer, RecyclerView.VERTICAL, false));
            outer.provinceList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            outer.provinceList.setHasFixedSize(true);
            outer.provinceList.setItemViewCacheSize(50);
            outer.provinceList.setDrawingCacheEnabled(true);
            outer.provinceList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            outer.nationalList.setLayoutManager(new LinearLayoutManager(outer, RecyclerView.VERTICAL, false));
            outer.nationalList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            outer.nationalList.setHasFixedSize(true);
            outer.nationalList.setItemViewCacheSize(50);
            outer.nationalList.setDrawingCacheEnabled(true);
            outer.nationalList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            outer.provinceList.setAdapter(outer.new TeacherAdapter(provinceArray));
            outer.nationalList.setAdapter(outer.new TeacherAdapter(nationalArray));
            // The spinner is hidden only after both adapters are set.
            outer.provinceList.setVisibility(View.VISIBLE);
            outer.nationalList.setVisibility(View.VISIBLE);
            outer.dividerView.setVisibility(View.VISIBLE);
            outer.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
