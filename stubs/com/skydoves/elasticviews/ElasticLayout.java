// Stand-in for ElasticLayout of ElasticViews (com.github.skydoves:elasticviews), which no package registry serves.
// Written from this app's calls only: the app uses it as a plain clickable layout.
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ElasticLayout extends LinearLayout {
    public ElasticLayout(Context context) {
        super(context);
    }

    public ElasticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
