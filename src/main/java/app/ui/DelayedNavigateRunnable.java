/*
 * Scrolls the home tab's main scroll view back to its top. The lessons response listener posts it
 * 700 ms after filling the list.
 */
package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import android.view.View;

public class DelayedNavigateRunnable implements Runnable {
    
    public final Tab_home homeTab;
    
    public DelayedNavigateRunnable(final Tab_home homeTab) {
        this.homeTab = homeTab;
    }
    
    @Override
    public void run() {
        this.homeTab.mainScroll.fullScroll(View.FOCUS_UP);
    }
}
