/*
 * Forwards a click to Single.selectOption with the four option radio buttons.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class SingleClickListener implements View.OnClickListener {

    public final Single single;

    public SingleClickListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onClick(View view) {
        // The order is option 3, 2, 1, then 4.
        single.selectOption(single.option3Radio, single.option2Radio, single.option1Radio, single.option4Radio);
    }
}
