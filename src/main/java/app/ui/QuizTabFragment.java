/*
 * Fragment for the quiz tab that inflates a layout holding a pts tab strip and a ViewPager and
 * fills the pager with two child fragments, starting on page 1. The strip is bound to the pager
 * and gets a TabPageChangeListener, which recolors the strip and updates MainActivity's tab bar
 * model when the page changes. Each page fragment gets its index in a "position" argument.
 */
package app.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelsatec.amoozeshmelli.R;
import com.pelsatec.amoozeshmelli.Utils.pts;

public class QuizTabFragment extends Fragment {
    public View tabView;
    public pts tabStrip;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must not be null here, so this fragment has to be created with an arguments
        // bundle.
        getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.tabView = inflater.inflate(R.layout.tab_quiz, viewGroup, false);
        this.tabStrip = (pts) this.tabView.findViewById(R.id.tab_quiz_tab);
        this.viewPager = (ViewPager) this.tabView.findViewById(R.id.tab_quiz_pager);
        // The adapter uses the activity's support fragment manager, not this fragment's child
        // manager, so the page fragments are managed at activity level.
        this.viewPager.setAdapter(new TabPagerAdapter(getActivity().getSupportFragmentManager()));
        // Page 1 is QuizMakerFragment according to getItem, so that page shows first.
        this.viewPager.setCurrentItem(1);
        // 4dp in pixels. For example, at density 2 that is 8 px.
        this.viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics()));
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setShouldExpand(true);
        this.tabStrip.setTextColor(getActivity().getResources().getColor(R.color.tire0));
        this.tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
        return this.tabView;
    }

    /**
     * Inner adapter whose getItem builds a new fragment and a new "position" bundle each time it
     * is called.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // This must stay in step with the index checks in getItem and getPageTitle.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Index 1 gives QuizMakerFragment. Every other index gives QuizFragment, and with a
            // count of 2 that is only index 0.
            if (position == 1) {
                QuizMakerFragment quizMakerFragment = new QuizMakerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                quizMakerFragment.setArguments(bundle);
                return quizMakerFragment;
            }
            QuizFragment quizFragment = new QuizFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("position", position);
            quizFragment.setArguments(bundle2);
            return quizFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same index split as getItem: index 1 gets one title, and every other
            // index gets the other.
            return position == 1 ? "\u0622\u0632\u0645\u0640\u0640\u0640\u0648\u0646 \u0633\u0640\u0640\u0627\u0632" : "\u0622\u0632\u0645\u0640\u0640\u0648\u0646 \u062c\u0640\u0640\u0627\u0645\u0639";
        }
    }
}
