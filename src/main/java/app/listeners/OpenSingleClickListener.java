/*
 * When tapped, opens the Single activity for a video item. It passes the item's id as partid and
 * the owning activity's teacherName as teacher_name. If id is missing, the log line throws first
 * and no activity starts.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenSingleClickListener implements View.OnClickListener {

    public final com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter owner;
    public final JSONObject item;

    public OpenSingleClickListener(com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter owner, JSONObject item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        try {
            Log.e("partid", item.getString("id"));
            Intent intent = new Intent(owner.activity, Single.class);
            intent.putExtra("partid", item.getString("id"));
            intent.putExtra("teacher_name", owner.activity.teacherName);
            owner.activity.startActivity(intent);
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
