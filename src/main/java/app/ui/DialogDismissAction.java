package app.ui;

import c.j.a.a.a.a.e_2;

/**
 * Shared stateless callback that closes the dialog it is given and does nothing else.
 */
public final class DialogDismissAction implements e_2.c_2 {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    @Override
    public final void a(e_2 dialog) {
        int index = QuizFragment.DEFAULT_INDEX;
        dialog.dismiss();
    }
}
