/*
 * Records whether the answer option tied to a toggled button is correct. When the button becomes
 * checked, it writes 1 or 0 into the shared selectedOption field of the Single screen.
 */
package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    public final Single single;
    public final JSONObject answer;

    public AnswerCheckedListener2(Single single, JSONObject answer) {
        this.single = single;
        this.answer = answer;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored, so selectedOption keeps the value from the last checked option. A
        // missing or non-boolean is_correct throws inside the log call, before either assignment
        // runs.
        if (isChecked) {
            try {
                Log.e("correct", String.valueOf(answer.getBoolean("is_correct")));
                if (answer.getBoolean("is_correct")) {
                    single.selectedOption = 1;
                } else {
                    single.selectedOption = 0;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
