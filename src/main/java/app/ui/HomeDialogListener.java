package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import java.util.Objects;

/**
 * Dismisses the dialog first, then reloads sliders and user lessons. homeFragment must not be
 * null.
 */
public final class HomeDialogListener implements c.j.a.a.a.a.e_2.c_2 {
    public final Tab_home homeFragment;

    @Override
    public final void a(c.j.a.a.a.a.e_2 it) {
        Tab_home homeFragment = this.homeFragment;
        Objects.requireNonNull(homeFragment);
        it.dismiss();
        homeFragment.loadSliders();
        homeFragment.loadUserLessons();
    }

    public HomeDialogListener(Tab_home homeFragment) {
        this.homeFragment = homeFragment;
    }
}
