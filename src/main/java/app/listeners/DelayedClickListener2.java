/*
 * Defers a list item tap. Each click posts a SinglePageRunnable, built from the adapter and the
 * position captured at construction, to run 200 ms later on the clicking thread's looper.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class DelayedClickListener2 implements View.OnClickListener {

    public final Single.SectionListAdapter target;
    public final int position;

    public DelayedClickListener2(Single.SectionListAdapter target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        new Handler().postDelayed(new SinglePageRunnable(target, position), 200L);
    }
}
