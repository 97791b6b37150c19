package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;
import c.j.a.a.a.a.e_2;

/**
 * Shared stateless listener for the Single screen; its button only closes its dialog.
 */
public final class SingleDismissListener3 implements e_2.c_2 {

    public static final SingleDismissListener3 INSTANCE = new SingleDismissListener3();


    @Override
    public final void a(e_2 answerDialog) {


int index = Single.currentPartIndex;
answerDialog.dismiss();
    }
}
