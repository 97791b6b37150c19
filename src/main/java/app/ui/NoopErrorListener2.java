package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

/**
 * Shared error callback that drops the error; nothing is logged or shown.
 */
public final class NoopErrorListener2 implements c.a.b.p.a_2 {
    public static final NoopErrorListener2 INSTANCE = new NoopErrorListener2();

    @Override
    public final void a(c.a.b.t error) {
        String title = Tab_home.sliderTitle;
    }
}
