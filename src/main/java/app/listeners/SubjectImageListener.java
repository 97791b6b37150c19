package app.listeners;

import android.graphics.PorterDuff;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelsatec.amoozeshmelli.Activity.Subjects;

/**
 * Glide listener that tints the subject logo once an image is delivered.
 */
public class SubjectImageListener implements RequestListener {

    public final Subjects subjects;

    public SubjectImageListener(Subjects subjects) {
        this.subjects = subjects;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                                Target target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        // getColor expects a color resource id in logoColor. The delivered image is tinted, and
        // returning false lets Glide still put it into the target.
        ((android.graphics.drawable.Drawable) resource).setColorFilter(subjects.getResources().getColor(subjects.colorRes), PorterDuff.Mode.SRC_IN);
        return false;
    }
}
