// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview), which no package registry serves.
// Written from this app's calls only.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shows HTML text. */
public class HtmlTextView extends TextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given HTML, rendered by android.text.Html. */
    @SuppressWarnings("deprecation")
    public void setHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
    }
}
