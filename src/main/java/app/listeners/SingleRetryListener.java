package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

/**
 * Calls buyQuiz with the second and third constructor arguments, in that order. The dialog is not
 * dismissed here.
 */
public final class SingleRetryListener implements c.j.a.a.a.a.e_2.c_2 {

    public final Single single;
    public final String value;
    public final String extra;

    public SingleRetryListener(Single single, String partId, String value) {
        this.single = single;
        this.value = partId;
        this.extra = value;
    }

    @Override
    public final void a(c.j.a.a.a.a.e_2 answerDialog) {
        single.buyQuiz(value, extra);
    }
}
