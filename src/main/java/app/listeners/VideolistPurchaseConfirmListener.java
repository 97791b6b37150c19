package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;

import c.j.a.a.a.a.e_2;

/**
 * Confirm handler that calls loadUserSection with the stored ids. The dialog is not dismissed
 * here.
 */
public final class VideolistPurchaseConfirmListener implements e_2.c_2 {
    public final videolist videolist;
    public final String teacherId;
    public final String lessonId;

    public VideolistPurchaseConfirmListener(videolist videolist, String teacherId, String lessonId) {
        this.videolist = videolist;
        this.teacherId = teacherId;
        this.lessonId = lessonId;
    }

    @Override
    public final void a(e_2 answerDialog) {
        videolist videolist = this.videolist;

        videolist.loadUserSection(this.teacherId, this.lessonId);
    }
}
