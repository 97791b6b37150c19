package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm handler that calls loadUserSection with the stored ids. The dialog is not dismissed
 * here.
 */
public final class VideolistPurchaseConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final videolist videolist;
    public final String teacherId;
    public final String lessonId;

    public VideolistPurchaseConfirmListener(videolist videolist, String teacherId, String lessonId) {
        this.videolist = videolist;
        this.teacherId = teacherId;
        this.lessonId = lessonId;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        videolist.loadUserSection(this.teacherId, this.lessonId);
    }
}
