package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.videolist;

/**
 * Confirm button of a plain AlertDialog. It buys the given section of the video list, then closes
 * that dialog.
 */
public final class VideoListConfirmClickListener implements View.OnClickListener {
    public final videolist activity;
    public final String key;
    public final String value;
    public final AlertDialog dialog;
    @Override
    public final void onClick(View view) {
        videolist videolist = VideoListConfirmClickListener.this.activity;
        String str = VideoListConfirmClickListener.this.key;
        String str2 = VideoListConfirmClickListener.this.value;
        AlertDialog alertDialog = VideoListConfirmClickListener.this.dialog;
        // The order matches VideoListActionDialogListener: the purchase call runs before dismiss.
        videolist.buySection(str, str2);
        alertDialog.dismiss();
    }

    public VideoListConfirmClickListener(videolist it, String str, String str2, AlertDialog alertDialog) {
        this.activity = it;
        this.key = str;
        this.value = str2;
        this.dialog = alertDialog;
    }
}
