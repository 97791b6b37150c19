package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Login;

public final class EmptyClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance; reuse it instead of creating new ones.
     */
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads a static field of Login; the click has no other effect.
        int i = Login.DEFAULT_MODE;
    }
}
