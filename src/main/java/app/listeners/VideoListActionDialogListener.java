package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog button that buys the section identified by key and value, then closes the dialog.
 */
public final class VideoListActionDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final videolist activity;
    public final String key;
    public final String value;
    @Override
    public final void onClick(SweetAlertDialog answerDialog) {

        videolist videolist = VideoListActionDialogListener.this.activity;
        String st = VideoListActionDialogListener.this.key;
        String st2 = VideoListActionDialogListener.this.value;
        // The purchase call runs before dismiss, so the dialog stays open until buySection
        // returns.
        videolist.buySection(st, st2);
        answerDialog.dismiss();
    }

    public VideoListActionDialogListener(videolist it, String str, String str2) {
        this.activity = it;
        this.key = str;
        this.value = str2;
    }
}
