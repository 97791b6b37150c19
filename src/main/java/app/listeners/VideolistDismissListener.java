package app.listeners;

import c.j.a.a.a.a.e_2;

/**
 * The class is stateless, so one shared INSTANCE serves every dialog that should only close.
 */
public final class VideolistDismissListener implements e_2.c_2 {
    public static final VideolistDismissListener INSTANCE = new VideolistDismissListener();

    @Override
    public final void a(e_2 answerDialog) {
        answerDialog.dismiss();
    }
}
