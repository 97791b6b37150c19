package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;
import app.progress.AnswerDialog;

/**
 * Shared stateless listener whose button only closes its own dialog.
 */
public final class VideoListDismissListener implements AnswerDialog.AnswerDialogListener {
    public static final VideoListDismissListener INSTANCE = new VideoListDismissListener();


    @Override
    public final void onClick(AnswerDialog answerDialog) {


        int i = videolist.DEFAULT_VALUE;
        answerDialog.dismiss();
    }
}
