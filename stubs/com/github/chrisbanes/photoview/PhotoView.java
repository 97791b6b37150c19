// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no package registry serves.
// Written from this app's calls only: the app loads an image into it with Glide, so it is a plain ImageView.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
