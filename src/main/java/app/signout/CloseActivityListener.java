package app.signout;

import c.j.a.a.a.a.e_2;

public final class CloseActivityListener implements e_2.c_2 {
    public final AlertHelper helper;

    public CloseActivityListener(AlertHelper helper) {
        this.helper = helper;
    }

    /**
     * Confirming the exit dialog finishes the activity this helper was built with.
     */
    @Override
    public final void a(e_2 alertDialog) {
        helper.activity.finish();
    }
}
