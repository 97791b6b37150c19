package app.listeners;

public final class DismissDialogListener2 implements c.j.a.a.a.a.e_2.c_2 {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void a(c.j.a.a.a.a.e_2 it) {
        it.dismiss();
    }
}
