/*
 * Moves the home tab's slide pager one page per run, bouncing between page 0 and page limit. The
 * step and direction live in one-element arrays shared with the caller, so each run continues from
 * the last one.
 */
package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

public class AutoScrollStepRunnable implements Runnable {
    
    public final String[] stateHolder;
    public final int[] stepHolder;
    public final Tab_home homeTab;
    public final int limit;
    
    public AutoScrollStepRunnable(final Tab_home homeTab, final int[] stepHolder, final String[] stateHolder, final int limit) {
        this.homeTab = homeTab;
        this.stepHolder = stepHolder;
        this.stateHolder = stateHolder;
        this.limit = limit;
    }
    
    @Override
    public void run() {
        // Reaching either end flips the direction, and the move happens in the same run. With
        // limit 3, successive runs show pages 1, 2, 3, 2, 1, 0, 1. Between the ends,
        // stateHolder[0] must already be set.
        if (this.stepHolder[0] == 0) {
            this.stateHolder[0] = "jolo";
        }
        if (this.stepHolder[0] == this.limit) {
            this.stateHolder[0] = "agha";
        }
        if (this.stateHolder[0].equals("jolo")) {
            ++stepHolder[0];
            this.homeTab.slidePager.setCurrentItem(this.stepHolder[0], true);
        }
        if (this.stateHolder[0].equals("agha")) {
            --stepHolder[0];
            this.homeTab.slidePager.setCurrentItem(this.stepHolder[0], true);
        }
    }
}
