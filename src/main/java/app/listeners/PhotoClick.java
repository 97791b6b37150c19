/*
 * Click listener for a review row. It opens the photo_view activity, passing the row JSON's
 * image_url value as the url extra and using the adapter's activity as both launcher and intent
 * context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.photo_view;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoClick implements View.OnClickListener {
	public final JSONObject json;
	public final com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter owner;

	public PhotoClick(com.pelsatec.amoozeshmelli.Activity.quiz_result.ReviewAdapter adapter,
						JSONObject data) {
		this.owner = adapter;
		this.json = data;
	}

	@Override
	public final void onClick(View view) {
		// If image_url is missing, the JSONException is printed and no activity opens.
		try {
			owner.activity.startActivity(new Intent(owner.activity, photo_view.class)
					.putExtra("url", json.getString("image_url")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
