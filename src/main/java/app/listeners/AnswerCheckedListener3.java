/*
 * Records whether the answer the user picks is correct. When this listener's button becomes
 * checked, the item's is_correct flag sets the activity's selectedOption to 1 or 0. Unchecking
 * does nothing, so the value from the most recently checked button stays.
 */
package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerCheckedListener3 implements CompoundButton.OnCheckedChangeListener {

    public final Single activity;
    public final JSONObject item;

    public AnswerCheckedListener3(Single activity, JSONObject item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        if (isChecked) {
            try {
                // is_correct is read first for logging, so a missing or non-boolean value throws
                // here and leaves selectedOption unchanged.
                Log.e("correct", String.valueOf(item.getBoolean("is_correct")));

                if (item.getBoolean("is_correct")) {
                    activity.selectedOption = 1;
                } else {
                    activity.selectedOption = 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
