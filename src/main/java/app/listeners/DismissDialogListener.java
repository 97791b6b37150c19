package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Shared listener that only dismisses the dialog it receives. Use the single instance.
 */
public final class DismissDialogListener implements c.j.a.a.a.a.e_2.c_2 {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        // Reads the static field; the value is not used.
        int dismissDialogsFlag = Single.currentPartIndex;
        dialog.dismiss();
    }
}
