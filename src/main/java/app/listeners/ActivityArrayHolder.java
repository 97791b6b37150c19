package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.json.JSONArray;

/**
 * Only stores the activity and array given at construction and adds no behaviour of its own.
 */
public class ActivityArrayHolder extends c.m.a.r.c_2 {
    public final MainActivity activity;
    public final JSONArray array;

    public ActivityArrayHolder(MainActivity activity, JSONArray array) {
        super();
        this.activity = activity;
        this.array = array;
    }
}
