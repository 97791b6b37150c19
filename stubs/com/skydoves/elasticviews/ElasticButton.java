// Stand-in for ElasticButton of ElasticViews (com.github.skydoves:elasticviews), which no package registry serves.
// Written from this app's calls only: the app uses it as a plain button.
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ElasticButton extends Button {
    public ElasticButton(Context context) {
        super(context);
    }

    public ElasticButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
