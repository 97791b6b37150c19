package app.ui;

/**
 * Closes the dialog given at construction, which may differ from the one passed to the callback.
 */
public final class DismissListener implements c.j.a.a.a.a.e_2.c_2 {
    public final c.j.a.a.a.a.e_2 dialog;

    @Override
    public final void a(c.j.a.a.a.a.e_2 it) {
        dialog.dismiss();
    }

    public DismissListener(c.j.a.a.a.a.e_2 answerDialog) {
        this.dialog = answerDialog;
    }
}
