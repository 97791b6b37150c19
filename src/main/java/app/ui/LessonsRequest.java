/*
 * Volley string request that posts the owner fragment's selected lesson id. Every call carries a
 * JSON Accept header and a bearer Authorization header, both rebuilt each time the request asks
 * for headers.
 */
package app.ui;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class LessonsRequest extends StringRequest {
    
    public final QuizMakerFragment owner;
    
    public LessonsRequest(final QuizMakerFragment owner, final int method, final String url, final Response.Listener responseListener, final Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        final HashMap<String, String> headers = ApiUtils.newHeaderMap("Accept", "application/json");
        // The token is "Bearer " followed by what ApiUtils.appendPreference reads from
        // MainActivity.preferences under this key.
        headers.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", ApiUtils.newBuilder("Bearer ")));
        return headers;
    }
    
    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // This is read when Volley builds the body, so owner.lessonId must be set before the
        // request is queued.
        hashMap.put("lesson_id", this.owner.lessonId);
        return hashMap;
    }
}
