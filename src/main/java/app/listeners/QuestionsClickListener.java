/*
 * Opens a list item's questions file on click, or downloads it when the files helper reports it
 * missing.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.files;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsClickListener implements View.OnClickListener {
    public final JSONObject item;
    public final com.pelsatec.amoozeshmelli.Activity.files.FileListAdapter adapter;

    public QuestionsClickListener(com.pelsatec.amoozeshmelli.Activity.files.FileListAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // "questions" is read again for each call. A missing key prints the stack trace and
            // does nothing else.
            if (files.fileExists(adapter.filesActivity, item.getString("questions"))) {
                files.openFile(adapter.filesActivity, item.getString("questions"));
            } else {
                files.downloadFile(adapter.filesActivity, item.getString("questions"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
