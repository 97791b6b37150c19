package app.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelsatec.amoozeshmelli.R;
import com.pelsatec.amoozeshmelli.Utils.pts;

public class QuizTabFragment extends Fragment {
    public View tabView;
    public pts tabStrip;
    public ViewPager viewPager;

    @Override
    public void H(Bundle bundle) {
        super.H(bundle);
        this.g.getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.tabView = inflater.inflate(R.layout.tab_quiz, viewGroup, false);
        this.tabStrip = (pts) this.tabView.findViewById(R.id.tab_quiz_tab);
        this.viewPager = (ViewPager) this.tabView.findViewById(R.id.tab_quiz_pager);
        this.viewPager.setAdapter(new TabPagerAdapter(i().q()));
        // The pager opens on page 1, which the adapter maps to QuizMakerFragment.
        this.viewPager.setCurrentItem(1);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 4dp in pixels. For example, at density
        // 2 that is 8 px.
        this.viewPager.setPageMargin((int) TypedValue.applyDimension(1, 4.0f, v().getDisplayMetrics()));
        this.tabStrip.setViewPager(this.viewPager);
        this.tabStrip.setShouldExpand(true);
        this.tabStrip.setTextColor(i().getResources().getColor(R.color.tire0));
        this.tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
        return this.tabView;
    }

    /**
     * Two pages: index 1 is the quiz maker, and every other index is the quiz list. Each call
     * builds a new fragment that carries its index under "position".
     */
    public class TabPagerAdapter extends b.k.a.q {
        public TabPagerAdapter(b.k.a.j_2 fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int c() {
            // This must stay in step with the index checks in k and d.
            return 2;
        }

        @Override
        public Fragment k(int i) {
            if (i == 1) {
                QuizMakerFragment quizMakerFragment = new QuizMakerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                quizMakerFragment.b0(bundle);
                return quizMakerFragment;
            }
            QuizFragment quizFragment = new QuizFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("position", i);
            quizFragment.b0(bundle2);
            return quizFragment;
        }

        @Override
        public CharSequence d(int i) {
            // Titles follow the same index split as k: index 1 gets one title, and every other
            // index gets the other.
            return i == 1 ? "\u0622\u0632\u0645\u0640\u0640\u0640\u0648\u0646 \u0633\u0640\u0640\u0627\u0632" : "\u0622\u0632\u0645\u0640\u0640\u0648\u0646 \u062c\u0640\u0640\u0627\u0645\u0639";
        }
    }
}
