/*
 * Opens the Subjects activity for a tapped home-list subject. It passes the subject's id, title
 * and url as extras, plus a colour taken from the Tab_home palette at the row index. A missing
 * JSON key is logged through ApiUtils.logError, and the activity is not started.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Subjects;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import app.util.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubjectClickListener implements View.OnClickListener {

    public final Tab_home.MainListAdapter tab;
    public final JSONObject subject;
    public final int index;

    public SubjectClickListener(Tab_home.MainListAdapter tab, JSONObject subject, int index) {
        this.tab = tab;
        this.subject = subject;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        final Tab_home tab = this.tab.fragment;
        try {
            Intent intent = new Intent(tab.getActivity(), Subjects.class);
            intent.putExtra("id", subject.getString("id"));
            intent.putExtra("title", subject.getString("title"));
            intent.putExtra("imgurl", subject.getString("url"));
            // index must lie within colorPalette; otherwise ArrayIndexOutOfBoundsException is
            // thrown, and the JSONException handler does not catch it.
            intent.putExtra("color", tab.colorPalette[index]);
            tab.startActivity(intent);
        } catch (JSONException e) {
            ApiUtils.logError(e, new StringBuilder(), "-", "Ccccc");
        }
    }
}
