package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Stateless, so one shared INSTANCE serves every dialog. It only dismisses the dialog.
 */
public final class DismissDialogListener3 implements c.j.a.a.a.a.e_2.c_2 {

    public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        // touches Single's static state; the value is unused
        int temp = Single.currentPartIndex;
        dialog.dismiss();
    }
}
