/*
 * Page listener for the quiz tab's pager that reacts only to page selection. It recolors the tab
 * strip's indicator and gives entry 3 of MainActivity's tab models a matching color and title. It
 * then pushes the models back to the tab bar and selects index 3 again.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final QuizTabFragment fragment;

    public TabPageChangeListener(QuizTabFragment quizTabFragment) {
        this.fragment = quizTabFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any exception, such as getActivity returning null for a detached fragment, is swallowed,
        // and the strip and bar may be left only partly updated.
        try {
            // Page 0 gets one color and title, and any other index, which here can only be page 1,
            // gets the other.
            if (position == 0) {
                this.fragment.tabStrip.setIndicatorColor(this.fragment.getActivity().getResources().getColor(R.color.firoozei));
                MainActivity.tabModels.get(3).color = this.fragment.getActivity().getResources().getColor(R.color.firoozei);
                MainActivity.tabModels.get(3).title = "\u0622\u0632\u0645\u0648\u0646 \u062c\u0627\u0645\u0639";
            } else {
                this.fragment.tabStrip.setIndicatorColor(this.fragment.getActivity().getResources().getColor(R.color.banafsh));
                MainActivity.tabModels.get(3).color = this.fragment.getActivity().getResources().getColor(R.color.banafsh);
                MainActivity.tabModels.get(3).title = "\u0622\u0632\u0645\u0648\u0646 \u0633\u0627\u0632";
            }
            MainActivity.tabBar.setModels(MainActivity.tabModels);
            MainActivity.tabBar.setModelIndex(3);
        } catch (Exception ex) {
        }
    }
}
