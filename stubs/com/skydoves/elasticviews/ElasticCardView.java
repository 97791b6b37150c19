// Stand-in for ElasticCardView of ElasticViews (com.github.skydoves:elasticviews), which no package registry serves.
// Written from this app's calls only: the app uses it as a plain clickable card.
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class ElasticCardView extends CardView {
    public ElasticCardView(Context context) {
        super(context);
    }

    public ElasticCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
