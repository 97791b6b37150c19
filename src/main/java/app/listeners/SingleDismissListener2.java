/*
 * Dialog confirm handler that dismisses its dialog and then calls loadPartInfo on its Single
 * activity, so the part information is requested again after the user confirms.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleDismissListener2 implements SweetAlertDialog.OnSweetClickListener {
    public final Single single;

    public SingleDismissListener2(Single single) {
        this.single = single;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        single.loadPartInfo();
    }
}
