package app.ui;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

/**
 * Shared stateless error callback that only writes the error to the log.
 */
public final class ErrorResponseLogger implements c.a.b.p.a_2 {
    public static final ErrorResponseLogger INSTANCE = new ErrorResponseLogger();

    @Override
    public final void a(c.a.b.t error) {
        String title = Tab_home.sliderTitle;
        Log.e("response", error.toString() + "-");
    }
}
