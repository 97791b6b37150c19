package app.ui;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiUtils;
import c.a.b.p.a_2;
import c.a.b.p.b_2;

/**
 * A request that sends the selected lesson id with a JSON Accept header and a Bearer Authorization
 * header.
 */
public class LessonsRequest extends c.a.b.v.h_2 {
    
    public final QuizMakerFragment owner;
    
    public LessonsRequest(final QuizMakerFragment owner, final int n, final String s, final b_2 responseListener, final a_2 errorListener) {
        super(n, s, responseListener, errorListener);
        this.owner = owner;
    }
    
    @Override
    public Map<String, String> o() {
        final HashMap<String, String> j = (HashMap<String, String>)ApiUtils.mapOf("Accept", "application/json");
        // The value after "Bearer " is built by ApiUtils.appendPreference from a stored
        // preference.
        j.put("Authorization", ApiUtils.appendPreference(MainActivity.preferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", ApiUtils.newBuilder("Bearer ")));
        return j;
    }
    
    @Override
    public Map<String, String> p() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // owner.lessonId is read when this is called, not when the request is built. It is empty
        // if no lesson is chosen.
        hashMap.put("lesson_id", this.owner.lessonId);
        return hashMap;
    }
}
