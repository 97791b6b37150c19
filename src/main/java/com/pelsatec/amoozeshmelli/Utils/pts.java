/*
 * Draws a horizontal row of tab labels for a ViewPager, with an indicator line under the selected
 * tab. setViewPager registers a PageListener and builds one TextView per page. While the pager
 * scrolls, the listener stores its position and offset in currentPosition and
 * currentPositionOffset, scrolls the strip with scrollToTab and calls invalidate; onDraw then
 * reads those two fields to place the line between the current tab and the next. Every pager event
 * is passed on to the delegate listener afterwards. The pager must already have its adapter when
 * setViewPager is called, since the tabs are built from its count and titles.
 */
package com.pelsatec.amoozeshmelli.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.upload.PagerLayoutListener;

/**
 * Tab strip above a ViewPager: one tab per page title, a coloured line under the current tab that
 * follows the pager while it scrolls. Tapping a tab selects its page.
 */
public class pts extends HorizontalScrollView {
    /**
     * Written by PageListener.onPageScrolled and read in onDraw; the offset is the fraction of the
     * way from this page to the next.
     */
    public int currentPosition;
    public float currentPositionOffset;
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener delegatePageListener;
    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint;
    public boolean shouldExpand;
    public int tabTextColor = 0xFF666666;
    public int indicatorColor = 0xFF666666;
    public int indicatorHeight;
    public int scrollOffset;
    public int tabPadding;
    public int lastScrollX;
    public int tabCount;

    public pts(Context context) {
        this(context, null);
    }

    public pts(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public pts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Filling the viewport lets the container stretch to the full width, which the weighted
        // tabs of shouldExpand need in order to share it.
        setFillViewport(true);
        // Without this flag a ViewGroup skips onDraw, and the indicator would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // Sizes are given in dp and converted to pixels; at a density of 2, for example, 3 dp is a
        // 6 px line and scrollOffset is 104 px.
        indicatorHeight = dp(3);
        scrollOffset = dp(52);
        tabPadding = dp(24);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    private int dp(int value) {
        // The cast truncates fractional pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    // Rebuilds one tab per page title; the strip scrolls to the current page after the next layout.
    public void notifyDataSetChanged() {
        // Old tabs are removed first, so calling this again after the adapter changes leaves
        // exactly one tab per page.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title gets an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            // Each tab keeps its own index in this final copy for its click handler.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        updateTabStyles();
        // Tab positions are known only after layout, so scrolling to the current page waits for
        // the layout listener.
        getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this));
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // When expanded, every tab gets width 0 and weight 1, so all tabs share the width
            // equally; otherwise each tab wraps its text and gets tabPadding on both sides.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setTextColor(tabTextColor);
        }
    }

    // Scrolls so that the tab at position (moved on by offset pixels) is in view.
    public static void scrollToTab(pts strip, int position, int offset) {
        // Nothing to do before tabs exist or for a position without a tab.
        if (strip.tabCount == 0 || strip.tabsContainer.getChildAt(position) == null) {
            return;
        }
        int newScrollX = strip.tabsContainer.getChildAt(position).getLeft() + offset;
        // The current tab is kept scrollOffset pixels from the left edge, except at rest on the
        // first tab, which scrolls to 0. Example: a tab at left 300 with offset 40 and
        // scrollOffset 104 gives 236.
        if (position > 0 || offset > 0) {
            newScrollX -= strip.scrollOffset;
        }
        // Repeating the same scroll position is skipped.
        if (newScrollX != strip.lastScrollX) {
            strip.lastScrollX = newScrollX;
            strip.scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout editor and an empty strip draw no indicator.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // While the pager scrolls the line moves and stretches towards the next tab.
        View nextTab = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && nextTab != null) {
            // Linear blend by the offset. With the current tab spanning 0–200, the next tab
            // spanning 200–360 and an offset of 0.25, left is 50 and right is 240.
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        indicatorPaint.setColor(indicatorColor);
        int height = getHeight();
        // The line sits along the bottom edge and is indicatorHeight pixels tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
        // Tab widths change, so a new layout is requested as well as a restyle.
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Only the line's colour changes, so a redraw is enough.
        invalidate();
    }

    /**
     * Follows the pager: moves the indicator and the scroll position, then hands every event on to
     * the listener set with setOnPageChangeListener.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            // The scroll follows the drag in pixels. For example, an offset of 0.5 on a 160 px tab
            // scrolls 80 px past that tab.
            scrollToTab(pts.this, position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When the pager comes to rest, the strip snaps to the selected tab with no extra
                // offset.
                scrollToTab(pts.this, viewPager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only forwarded, because the indicator is already positioned through onPageScrolled.
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
