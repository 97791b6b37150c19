/*
 * Click handler that calls activity.selectOption with the Single screen's four option radios in
 * the order 1 to 4.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class SingleRetryClick implements View.OnClickListener {
    public final Single activity;

    public SingleRetryClick(Single activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.selectOption(activity.option1Radio, activity.option2Radio, activity.option3Radio, activity.option4Radio);
    }
}
