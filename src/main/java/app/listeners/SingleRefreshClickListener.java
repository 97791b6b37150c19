/*
 * Tapping calls Single.selectOption with option2Radio first and the other three radios after it,
 * in the order 1, 3, 4.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class SingleRefreshClickListener implements View.OnClickListener {

    public final Single single;

    public SingleRefreshClickListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onClick(View view) {
        single.selectOption(single.option2Radio, single.option1Radio, single.option3Radio, single.option4Radio);
    }

}
