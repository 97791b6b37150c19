package app.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

/**
 * Tints each loaded drawable with the palette colour that colorIndex selects.
 */
public class ColorFilterListener implements c.d.a.p.d_2<Drawable> {
    public final Tab_home.MainListAdapter owner;
    public final int colorIndex;

    public ColorFilterListener(Tab_home.MainListAdapter owner, int colorIndex) {
        this.owner = owner;
        this.colorIndex = colorIndex;
    }

    @Override
    public boolean a(Drawable resource, Object model, c.d.a.p.h.h_2<Drawable> target, c.d.a.l.a_2 dataSource, boolean isFirstResource) {
        // SRC_IN keeps the drawable's alpha shape and replaces its colour. colorIndex must be
        // within colorPalette's bounds.
        resource.setColorFilter(
            owner.homeFragment.v().getColor(owner.homeFragment.colorPalette[colorIndex]),
            PorterDuff.Mode.SRC_IN
        );
        return false;
    }

    @Override
    public boolean b(c.d.a.l.u.r e, Object model, c.d.a.p.h.h_2<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
