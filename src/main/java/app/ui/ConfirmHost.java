package app.ui;

/**
 * Receives a value the user confirmed in a dialog, e.g. the amount of a wallet payment to retry.
 */
public interface ConfirmHost {

    void onConfirmed(String value);

    /**
     * A callback whose confirmation goes to its owner.
     */
    abstract class ConfirmCallback {
        public final ConfirmHost owner;

        protected ConfirmCallback(ConfirmHost owner) {
            this.owner = owner;
        }
    }
}
