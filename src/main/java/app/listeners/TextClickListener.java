package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import org.json.JSONObject;

/**
 * Contact row of type 4 (text line 1): the row shows its "value"; a click opens its "url" like
 * OpenUrlClickListener.
 */
public class TextClickListener extends OpenUrlClickListener {

    public TextClickListener(aboutus activity, JSONObject json) {
        super(activity, json);
    }
}
