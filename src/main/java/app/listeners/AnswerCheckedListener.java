/*
 * Records whether the option a radio button stands for is the correct answer, so the Single screen
 * can later read the result from its selectedOption field.
 */
package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Single single;
    public final JSONObject answer;

    public AnswerCheckedListener(Single single, JSONObject answer) {
        this.single = single;
        this.answer = answer;
    }

    @Override
    public final void onCheckedChanged(CompoundButton rad, boolean b) {
        // Only the checked event acts; unchecking a button leaves selectedOption as it was.
        if (b) {
            try {
                // A true "is_correct" sets 1 and returns, and false sets 0. If the key is missing
                // or not a boolean, the stack trace is printed and selectedOption keeps its old
                // value.
                if (answer.getBoolean("is_correct")) {
                    Log.e("correct", String.valueOf(answer.getBoolean("is_correct")));
                    single.selectedOption = 1;
                    return;
                }
                single.selectedOption = 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
