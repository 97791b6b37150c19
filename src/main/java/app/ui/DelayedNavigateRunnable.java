package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

/**
 * Posted 700 ms after the home lesson grid gets its adapter.
 */
public class DelayedNavigateRunnable implements Runnable {
    
    public final Tab_home homeTab;
    
    public DelayedNavigateRunnable(final Tab_home homeTab) {
        this.homeTab = homeTab;
    }
    
    @Override
    public void run() {
        // 33 is View.FOCUS_UP
        this.homeTab.mainScroll.fullScroll(33);
    }
}
