/*
 * Runnable that scrolls the shop's scroll view fully up, makes the product list unfocusable, then
 * focuses the scroll view.
 */
package app.ui;

import android.view.View;

public class ScrollFocusTask implements Runnable {
    public final ShopFragment fragment;

    public ScrollFocusTask( ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.fullScroll(View.FOCUS_UP);
        fragment.productList.setFocusable(false);
        fragment.scrollView.requestFocus();
    }
}
