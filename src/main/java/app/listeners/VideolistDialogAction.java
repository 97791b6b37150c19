package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;

/**
 * Dialog action that starts the direct payment with the given values.
 */
public final class VideolistDialogAction implements c.j.a.a.a.a.e_2.c_2 {

    public final videolist activity;
    public final String primaryText;
    public final String secondaryText;

    public VideolistDialogAction(videolist activity, String primaryText, String secondaryText) {
        this.activity = activity;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * The dialog is not dismissed here. Both strings go to startDirectPayment in the order given
     * to the constructor.
     */
    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        activity.startDirectPayment(primaryText, secondaryText);
    }
}
