/*
 * Confirm handler that calls loadUserSection on its videolist activity with the subject and
 * teacher ids given at construction. Unlike the other dialog handlers here, it does not call
 * dismiss on the dialog.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class VideolistPurchaseConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final videolist videolist;
    public final String subjectId;
    public final String teacherId;

    public VideolistPurchaseConfirmListener(videolist videolist, String subjectId, String teacherId) {
        this.videolist = videolist;
        this.subjectId = subjectId;
        this.teacherId = teacherId;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        videolist.loadUserSection(this.subjectId, this.teacherId);
    }
}
