package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.pelsatec.amoozeshmelli.Activity.videolist;

/**
 * Image-load listener that tints the activity's logo with the lesson colour once a resource
 * arrives.
 */
public class VideoImageColorListener implements c.d.a.p.d_2 {

    public final videolist videoList;

    public VideoImageColorListener(videolist videoList) {
        this.videoList = videoList;
    }

    @Override
    public boolean a(Object resource, Object model, c.d.a.p.h.h_2 target, c.d.a.l.a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Tints logoImage's current drawable rather than the loaded resource. SRC_IN colours only
        // its non-transparent pixels.
        videoList.logoImage.getDrawable()
            .setColorFilter(videoList.getResources().getColor(videoList.lessonColor), PorterDuff.Mode.SRC_IN);
        return false;
    }

    @Override
    public boolean b(c.d.a.l.u.r e, Object model, c.d.a.p.h.h_2 target, boolean isFirstResource) {
        return false;
    }
}
