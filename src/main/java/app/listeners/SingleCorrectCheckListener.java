/*
 * Checked-change handler for one answer option on the Single screen. When its button becomes
 * checked, it sets the activity's selectedOption to 1 if that option's JSON marks it correct, and
 * to 0 otherwise.
 */
package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONException;
import org.json.JSONObject;

public final class SingleCorrectCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Single single;
    public final JSONObject item;

    public SingleCorrectCheckListener(Single single, JSONObject item) {
        this.single = single;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking does nothing, so the value always comes from whichever option was checked
        // last.
        if (isChecked) {
            try {
                Log.e("correct", String.valueOf(item.getBoolean("is_correct")));
                if (item.getBoolean("is_correct")) {
                    single.selectedOption = 1;
                } else {
                    single.selectedOption = 0;
                }
            } catch (JSONException e) {
                // If "is_correct" is missing, selectedOption keeps its previous value.
                e.printStackTrace();
            }

        }
    }

}
