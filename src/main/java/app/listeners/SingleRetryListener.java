package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Calls buyQuiz with the second and third constructor arguments, in that order. The dialog is not
 * dismissed here.
 */
public final class SingleRetryListener implements SweetAlertDialog.OnSweetClickListener {

    public final Single single;
    public final String value;
    public final String extra;

    public SingleRetryListener(Single single, String partId, String value) {
        this.single = single;
        this.value = partId;
        this.extra = value;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        single.buyQuiz(value, extra);
    }
}
