package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog and calls loadPartInfo on the same Single screen.
 */
public final class SingleDismissListener2 implements e_2.c_2 {
    public final Single single;

    public SingleDismissListener2(Single single) {
        this.single = single;
    }

    @Override
    public final void a(e_2 answerDialog) {
        Single single = this.single;

        answerDialog.dismiss();
        single.loadPartInfo();
    }
}
