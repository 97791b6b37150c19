package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;
import c.j.a.a.a.a.e_2;

/**
 * Shared stateless listener whose button only closes its own dialog.
 */
public final class VideoListDismissListener implements e_2.c_2 {
    public static final VideoListDismissListener INSTANCE = new VideoListDismissListener();


    @Override
    public final void a(e_2 answerDialog) {


        int i = videolist.DEFAULT_VALUE;
        answerDialog.dismiss();
    }
}
