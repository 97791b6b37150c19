package app.ui;

/**
 * Confirms with a fixed value.
 */
public final class DialogConfirmListener implements c.j.a.a.a.a.e_2.c_2 {
    
    public final ConfirmHost.ConfirmCallback callback;
    public final String value;
    
    public DialogConfirmListener(final ConfirmHost.ConfirmCallback callback, final String value) {
        this.callback = callback;
        this.value = value;
    }
    
    @Override
    public final void a(final c.j.a.a.a.a.e_2 answerDialog) {
        // Dismissing first closes the dialog even if onConfirmed throws.
        answerDialog.dismiss();
        this.callback.owner.onConfirmed(this.value);
    }
}
