/*
 * String request that attaches JSON accept, bearer Authorization and Firebase headers. Each value
 * is read from MainActivity's preferences when the headers are built.
 */
package app.ui;

import app.util.ApiUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import java.util.HashMap;
import java.util.Map;

public class AuthJsonRequest extends StringRequest {
	public AuthJsonRequest(Tab_home homeTab,
						   int method,
						   String url,
						   Response.Listener listener,
						   Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}

	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = ApiUtils.newHeaderMap("Accept", "application/json");
		// The Authorization value starts with Bearer, and ApiUtils.appendPreference adds the
		// stored preference value with - given as the fallback.
		headers.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", ApiUtils.newBuilder("Bearer ")));
		String firebaseToken = MainActivity.preferences.getString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", "-");
		// A stored value of five characters or fewer, including the - default, is sent as -
		// instead.
		if (firebaseToken.length() > 5) {
			headers.put("Firebase", firebaseToken);
		} else {
			headers.put("Firebase", "-");
		}
		return headers;
	}
}
