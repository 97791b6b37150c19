/*
 * Opens the answers file of a list item on click, or downloads it first when it is not yet
 * present, using the helpers of the files activity.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.files;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswersClickListener implements View.OnClickListener {
    public final com.pelsatec.amoozeshmelli.Activity.files.FileListAdapter adapter;
    public final JSONObject item;

    public AnswersClickListener(com.pelsatec.amoozeshmelli.Activity.files.FileListAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // The "answers" value is read again for each call. If it is missing, the stack trace
            // is printed and nothing opens or downloads.
            if (files.fileExists(adapter.filesActivity, item.getString("answers"))) {
                files.openFile(adapter.filesActivity, item.getString("answers"));
            } else {
                files.downloadFile(adapter.filesActivity, item.getString("answers"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
