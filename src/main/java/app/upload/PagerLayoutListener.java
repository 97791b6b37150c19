/*
 * One-shot layout callback. On the first global layout it unregisters itself, copies the view
 * pager's current item into currentPosition, and scrolls the tab strip to that tab with offset 0.
 */
package app.upload;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.pelsatec.amoozeshmelli.Utils.pts;

public class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final pts pager;

    public PagerLayoutListener(pts owner) {
        this.pager = owner;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onGlobalLayout() {
        this.pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.pager.currentPosition = this.pager.viewPager.getCurrentItem();
        pts.scrollToTab(this.pager, this.pager.currentPosition, 0);
    }
}
