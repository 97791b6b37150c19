/*
 * Click handler for a button inside an AlertDialog. It passes its fixed section id and product
 * title to the videolist activity's buySection, then closes the dialog. The dialog is captured at
 * construction so that the button can close the dialog it sits in.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.videolist;

public final class VideoListConfirmClickListener implements View.OnClickListener {
    public final videolist activity;
    public final String sectionId;
    public final String productTitle;
    public final AlertDialog dialog;
    @Override
    public final void onClick(View view) {
        videolist videolist = VideoListConfirmClickListener.this.activity;
        String sectionId = VideoListConfirmClickListener.this.sectionId;
        String productTitle = VideoListConfirmClickListener.this.productTitle;
        AlertDialog alertDialog = VideoListConfirmClickListener.this.dialog;
        // If buySection throws, the dismiss below is skipped and the dialog stays open.
        videolist.buySection(sectionId, productTitle);
        alertDialog.dismiss();
    }

    public VideoListConfirmClickListener(videolist activity, String sectionId, String productTitle, AlertDialog alertDialog) {
        this.activity = activity;
        this.sectionId = sectionId;
        this.productTitle = productTitle;
        this.dialog = alertDialog;
    }
}
