package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONObject;

/**
 * Contact row of type 7 (text line 2): the row shows its "value"; a click opens its "url" like
 * OpenUrlClickListener.
 */
public class ValueClickListener extends OpenUrlClickListener {

    public ValueClickListener(aboutus activity, JSONObject json) {
        super(activity, json);
    }
}
