package app.ui;

import c.j.a.a.a.a.e_2;

/**
 * Dialog handler that only dismisses the dialog and changes no state.
 */
public final class CloseDialogListener2 implements e_2.c_2 {

    public static final CloseDialogListener2 INSTANCE = new CloseDialogListener2();

    @Override
    public final void a(e_2 it) {
        int companion = ShopFragment.DEFAULT_POSITION;
        it.dismiss();
    }
}
