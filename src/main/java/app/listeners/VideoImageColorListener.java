/*
 * Glide request listener that tints the video list logo with the lesson's colour once an image has
 * loaded.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.pelsatec.amoozeshmelli.Activity.videolist;

public class VideoImageColorListener implements com.bumptech.glide.request.RequestListener {

    public final videolist videoList;

    public VideoImageColorListener(videolist videoList) {
        this.videoList = videoList;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The tint is applied to the drawable the logo view holds now, using videoList.lessonColor
        // read from resources with the SRC_IN mode.
        videoList.logoImage.getDrawable()
            .setColorFilter(videoList.getResources().getColor(videoList.lessonColor), PorterDuff.Mode.SRC_IN);
        // Returning false leaves Glide to handle the result as usual, so the image is still set on
        // the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // A failed load does nothing here; returning false keeps Glide's own failure handling.
        return false;
    }
}
