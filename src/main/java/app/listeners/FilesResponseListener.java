/*
 * Takes the file list as a JSON array string and stores it in the files activity's filesArray. On
 * the first load it then sets up the RecyclerView and a new FileListAdapter. Otherwise it tells
 * the existing adapter that the data changed.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.files;

import org.json.JSONArray;
import org.json.JSONException;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class FilesResponseListener implements com.android.volley.Response.Listener {

    public final files activity;
    public final boolean initialLoad;

    public FilesResponseListener(files activity, boolean initialLoad) {
        this.activity = activity;
        this.initialLoad = initialLoad;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;

        Log.e("pdf-requests", str + "-");
        try {
            // The array is replaced before either branch runs. A parse failure therefore keeps the
            // old array and skips both the setup and the refresh.
            activity.filesArray = new JSONArray(str);

            // With initialLoad false, activity.adapter must already have been created by an
            // earlier initial-load response, since it is notified without a null check.
            if (initialLoad) {
                activity.filesList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                activity.filesList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                activity.filesList.setHasFixedSize(true);
                // Fixed size, a 200-view cache and low-quality drawing cache are set once here and
                // are not reapplied on later refreshes.
                activity.filesList.setItemViewCacheSize(200);
                activity.filesList.setDrawingCacheEnabled(true);
                activity.filesList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                com.pelsatec.amoozeshmelli.Activity.files.FileListAdapter adapter = activity.adapter = activity.new FileListAdapter();
                activity.filesList.setAdapter(adapter);
            } else {
                Log.e("sdsd", "Sdssd");
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
