/*
 * Slide listener for the introduction library that only carries a MainActivity and a JSONArray in
 * final fields; it overrides no callbacks here.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.json.JSONArray;
import com.rubengees.introduction.interfaces.OnSlideListener;

public class ActivityArrayHolder extends OnSlideListener {
    public final MainActivity activity;
    public final JSONArray array;

    public ActivityArrayHolder(MainActivity activity, JSONArray array) {
        super();
        this.activity = activity;
        this.array = array;
    }
}
