/*
 * Both identifiers are fixed when the listener is built and are passed unchanged to the videolist
 * activity, so each section needs its own listener.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog button that buys the section identified by sectionId and productTitle, then closes the
 * dialog.
 */
public final class VideoListActionDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final videolist activity;
    public final String sectionId;
    public final String productTitle;
    @Override
    public final void onClick(SweetAlertDialog answerDialog) {

        videolist videolist = VideoListActionDialogListener.this.activity;
        String sectionId = VideoListActionDialogListener.this.sectionId;
        String productTitle = VideoListActionDialogListener.this.productTitle;
        // buySection runs before the dismiss, so if it throws, the dialog stays open; otherwise
        // the dialog closes once that call returns.
        videolist.buySection(sectionId, productTitle);
        answerDialog.dismiss();
    }

    public VideoListActionDialogListener(videolist activity, String sectionId, String productTitle) {
        this.activity = activity;
        this.sectionId = sectionId;
        this.productTitle = productTitle;
    }
}
