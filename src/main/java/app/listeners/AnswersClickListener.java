package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the item's "answers" file if it exists locally, otherwise downloads it.
 */
public class AnswersClickListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.files.FileListAdapter holder;
    public final JSONObject item;

    public AnswersClickListener(com.pelsatec.amoozeshmelli.Activity.files.FileListAdapter holder, JSONObject item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            if (files.fileExists(holder.filesActivity, item.getString("answers"))) {
                files.openFile(holder.filesActivity, item.getString("answers"));
            } else {
                files.downloadFile(holder.filesActivity, item.getString("answers"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
