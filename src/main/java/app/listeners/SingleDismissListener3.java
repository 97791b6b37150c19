/*
 * Shared, stateless button handler for a SweetAlertDialog that dismisses that dialog and does
 * nothing else; reuse INSTANCE.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleDismissListener3 implements SweetAlertDialog.OnSweetClickListener {

    public static final SingleDismissListener3 INSTANCE = new SingleDismissListener3();


    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
    }
}
