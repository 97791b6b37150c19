/*
 * Click listener for a video row. It reads title, price, gift_price, id, is_locked and
 * shamsi_opening_date from the row JSON and hands them to videolist.openVideo with the adapter's
 * activity.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoItemClick implements View.OnClickListener {
	public final JSONObject json;
	public final com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter owner;

	public VideoItemClick(com.pelsatec.amoozeshmelli.Activity.videolist.VideoAdapter videoAdapter,
						  JSONObject videoJson) {
		this.owner = videoAdapter;
		this.json = videoJson;
	}

	@Override
	public final void onClick(View view) {
		// A missing key or a non-boolean is_locked throws before openVideo runs, so the click only
		// prints the trace.
		try {
			videolist.openVideo(owner.activity, json.getString("title"), json.getString("price"),
					json.getString("gift_price"), json.getString("id"), json.getBoolean("is_locked"),
					json.getString("shamsi_opening_date"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
