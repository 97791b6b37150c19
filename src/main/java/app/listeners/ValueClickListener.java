package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONObject;

/**
 * Contact row of type 7 (text line 2): shown and opened like the type 4 row, see TextClickListener.
 */
public class ValueClickListener extends TextClickListener {

    public ValueClickListener(aboutus activity, JSONObject json) {
        super(activity, json);
    }
}
