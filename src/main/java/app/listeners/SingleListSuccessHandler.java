/*
 * A Volley success listener for the Single screen that closes the helper's alert and parses the
 * response string as JSON. It reads the "data" field as an array and sets up commentList with a
 * CommentListAdapter over that array.
 */
package app.listeners;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fills the comment list of the activity from the "data" array of the response.
 */
public final class SingleListSuccessHandler implements com.android.volley.Response.Listener {

    public final Single activity;

    public SingleListSuccessHandler(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String jsonText = (String) response;
        // The alert is dismissed before parsing, so it closes even when the JSON is malformed.
        activity.alertHelper.dismissQuietly();
        try {
            JSONObject jsonData = new JSONObject(jsonText);
            // "data" is fetched as a string and parsed again. A missing or non-array value throws
            // JSONException, which is printed, and the list gets no new adapter.
            JSONArray jsonArray = new JSONArray(jsonData.getString("data"));
            activity.commentList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            activity.commentList.setItemAnimator(new DefaultItemAnimator());
            // Fixed size, a 50-view cache and disabled nested scrolling are set on every response,
            // before the adapter is attached.
            activity.commentList.setHasFixedSize(true);
            activity.commentList.setItemViewCacheSize(50);
            activity.commentList.setNestedScrollingEnabled(false);
            activity.commentList.setDrawingCacheEnabled(true);
            activity.commentList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            activity.commentList.setAdapter(activity.new CommentListAdapter(jsonArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
