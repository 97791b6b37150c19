/*
 * Glide listener that tints a loaded drawable with one colour from the adapter fragment's
 * colorPalette, picked by colorIndex, before Glide shows it.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;


import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

public class ColorFilterListener implements RequestListener<Drawable> {
    public final Tab_home.MainListAdapter owner;
    public final int colorIndex;

    public ColorFilterListener(Tab_home.MainListAdapter owner, int colorIndex) {
        this.owner = owner;
        this.colorIndex = colorIndex;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // colorPalette holds colour resource ids, which are resolved here. SRC_IN keeps the
        // drawable's shape and alpha but replaces its colours, so the image becomes a flat tint.
        // An index outside the array throws.
        resource.setColorFilter(
            owner.fragment.getResources().getColor(owner.fragment.colorPalette[colorIndex]),
            PorterDuff.Mode.SRC_IN
        );
        // Returning false in both callbacks lets Glide go on and deliver the resource or the error
        // to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
