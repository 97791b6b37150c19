package app.ui;

public final class CloseDialogListener implements c.j.a.a.a.a.e_2.c_2 {
    /**
     * This class holds no state, so one shared instance serves every dialog.
     */
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override public final void a(c.j.a.a.a.a.e_2 dialog) {
        dialog.dismiss();
    }
}
