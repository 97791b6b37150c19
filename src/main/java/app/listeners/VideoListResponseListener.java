/*
 * Shows one teacher's videos on the video list screen from a JSON reply whose data value holds the
 * array. An empty array shows a long toast and closes the screen. Otherwise the list gets a
 * vertical layout and a VideoAdapter over the array.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoListResponseListener implements Response.Listener {

    public final videolist videoList;

    public VideoListResponseListener(videolist videoList) {
        this.videoList = videoList;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        Log.e("teacher_with_sub", s + "-");
        try {
            JSONObject object = new JSONObject(s);
            JSONArray array = new JSONArray(object.getString("data"));
            // Closing the screen on an empty result avoids leaving an empty list on display.
            if (array.length() == 0) {
                Toast.makeText(videoList.getApplicationContext(),
                        "\u0647\u06cc\u0686 \u0641\u06cc\u0644\u0645 \u0622\u0645\u0648\u0632\u0634\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0627\u062f \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",
                        Toast.LENGTH_LONG).show();
                videoList.finish();
            } else {
                videoList.recyclerView.setLayoutManager(new LinearLayoutManager(videoList, RecyclerView.VERTICAL, false));
                videoList.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Fixed size lets the list skip re-measuring itself when items change. A cache of
                // 50 item views plus a high-quality drawing cache trades memory for smoother
                // scrolling.
                videoList.recyclerView.setHasFixedSize(true);
                videoList.recyclerView.setItemViewCacheSize(50);
                videoList.recyclerView.setDrawingCacheEnabled(true);
                videoList.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                videoList.recyclerView.setAdapter(videoList.new VideoAdapter(array));
            }
        } catch (JSONException e) {
            // A reply that does not parse is only printed, leaving the list without an adapter.
            e.printStackTrace();
        }
    }
}
