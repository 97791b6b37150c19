package app.ui;

import c.j.a.a.a.a.e_2;

/**
 * Cancel handler for the exit-ad dialog. It only dismisses, so playback is left untouched.
 */
public final class CancelDialogListener implements e_2.c_2 {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void a(e_2 it) {
        int companion = AdsFragment.Companion;
        it.dismiss();
    }
}
