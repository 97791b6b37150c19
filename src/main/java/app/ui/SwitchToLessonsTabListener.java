/*
 * Click listener that moves MainActivity's static main pager to page index 1, the second page,
 * since indices start at 0.
 */
package app.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

public class SwitchToLessonsTabListener implements View.OnClickListener {
    
    public SwitchToLessonsTabListener(final Tab_home tab_home) {
    }
    
    @Override
    public void onClick(final View view) {
        MainActivity.mainPager.setCurrentItem(1);
    }
}
