// Stand-in for NavigationTabBar (devlight.io:navigationtabbar), which no package registry serves.
// Written from this app's calls only.
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with one tab per model: icon, title under it, and a badge when the model shows one. The selected tab
 * draws its selected icon, a strip and its title in the model's colour. Tapping a tab selects it and moves the
 * view pager there; a page change in the pager selects the matching tab.
 */
public class NavigationTabBar extends View {
    private static final int UNSELECTED_TITLE_COLOR = 0xFF888888;

    private final List<Model> models = new ArrayList<>();
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;
    private int index;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public NavigationTabBar(Context context) {
        this(context, null);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        badgeTextPaint.setColor(Color.WHITE);
    }

    /** Loads the title font from the app's assets; when it cannot be loaded the default font stays. */
    public void setTypeface(String assetPath) {
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), assetPath);
            titlePaint.setTypeface(typeface);
            badgeTextPaint.setTypeface(typeface);
        } catch (RuntimeException e) {
            // missing or unreadable font: keep the default one
        }
        invalidate();
    }

    public void setModels(List<Model> list) {
        for (Model model : models) {
            model.bar = null;
        }
        models.clear();
        models.addAll(list);
        for (Model model : models) {
            model.bar = this;
        }
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            select(pager.getCurrentItem());
        }
    }

    /** Selects the tab at i and moves the view pager (if any) to the same page. */
    public void setModelIndex(int i) {
        select(i);
        if (viewPager != null && viewPager.getCurrentItem() != i) {
            viewPager.setCurrentItem(i, true);
        }
    }

    /**
     * Switches the selected tab at once, with no animation, unlike NavigationTabBar, which
     * animates the change from one tab to the next.
     */
    private void select(int i) {
        index = i;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (56 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || models.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int tab = (int) (event.getX() / ((float) getWidth() / models.size()));
            if (tab >= 0 && tab < models.size()) {
                setModelIndex(tab);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = models.size();
        if (count == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        int iconSize = (int) (24 * density);
        int iconTop = (int) (8 * density);
        float titleBaseline = getHeight() - 8 * density;
        for (int i = 0; i < count; i++) {
            Model model = models.get(i);
            boolean selected = i == index;
            float center = tabWidth * i + tabWidth / 2;
            if (selected) {
                shapePaint.setColor(model.color);
                canvas.drawRect(tabWidth * i, 0, tabWidth * (i + 1), 3 * density, shapePaint);
            }
            Drawable icon = selected && model.selectedIcon != null ? model.selectedIcon : model.icon;
            int iconLeft = (int) (center - iconSize / 2f);
            if (icon != null) {
                icon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
                icon.draw(canvas);
            }
            if (model.title != null) {
                titlePaint.setColor(selected ? model.color : UNSELECTED_TITLE_COLOR);
                canvas.drawText(model.title, center, titleBaseline, titlePaint);
            }
            // The badge is drawn only at the icon's top-right corner in the tab colour, and it
            // appears or vanishes on the next draw with no animation, whereas NavigationTabBar
            // animates badges in and out.
            if (model.badgeShown && model.badgeTitle != null && !model.badgeTitle.isEmpty()) {
                float textWidth = badgeTextPaint.measureText(model.badgeTitle);
                float badgeHeight = badgeTextPaint.getTextSize() + 4 * density;
                float badgeWidth = Math.max(badgeHeight, textWidth + 8 * density);
                float left = iconLeft + iconSize - badgeHeight / 2;
                badgeRect.set(left, iconTop - badgeHeight / 2, left + badgeWidth, iconTop + badgeHeight / 2);
                shapePaint.setColor(model.color);
                canvas.drawRoundRect(badgeRect, badgeHeight / 2, badgeHeight / 2, shapePaint);
                Paint.FontMetrics metrics = badgeTextPaint.getFontMetrics();
                canvas.drawText(model.badgeTitle, badgeRect.centerX(),
                        badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, badgeTextPaint);
            }
        }
    }

    /** One tab: colour, title and badge title. */
    public static class Model {
        public int color;
        public String title;
        public String badgeTitle;
        final Drawable icon;
        final Drawable selectedIcon;
        boolean badgeShown;
        NavigationTabBar bar;

        public Model(Builder builder) {
            icon = builder.icon;
            selectedIcon = builder.selectedIcon;
            color = builder.color;
            title = builder.title;
            badgeTitle = builder.badgeTitle;
        }

        /** Hides the badge. */
        public void hideBadge() {
            badgeShown = false;
            redraw();
        }

        /** Shows the badge with the badge title. */
        public void showBadge() {
            badgeShown = true;
            redraw();
        }

        private void redraw() {
            if (bar != null) {
                bar.postInvalidate();
            }
        }

        /** Builds a tab from its icon and colour, with its title and badge title. */
        public static class Builder {
            public String title;
            public String badgeTitle;
            final Drawable icon;
            final int color;
            Drawable selectedIcon;

            public Builder(Drawable icon, int color) {
                this.icon = icon;
                this.color = color;
            }

            /** Sets the icon drawn while the tab is selected. */
            public Builder selectedIcon(Drawable selected) {
                selectedIcon = selected;
                return this;
            }
        }
    }
}
