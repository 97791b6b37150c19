package app.ui;

/**
 * A shared stateless instance whose only effect is to dismiss the dialog it is handed.
 */
public final class DismissDialogListener4 implements c.j.a.a.a.a.e_2.c_2 {
    
    public static final DismissDialogListener4 INSTANCE;
    
    @Override
    public final void a(final c.j.a.a.a.a.e_2 answerDialog) {
        final int default_POSITION = ShopFragment.DEFAULT_POSITION;
        answerDialog.dismiss();
    }
    
    static {
        INSTANCE = new DismissDialogListener4();
    }
}
