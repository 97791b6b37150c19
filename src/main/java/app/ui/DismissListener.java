/*
 * Click handler that dismisses the dialog given at construction and ignores the dialog passed to
 * onClick; the two need not be the same.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final SweetAlertDialog dialog;

    @Override
    public final void onClick(SweetAlertDialog it) {
        dialog.dismiss();
    }

    public DismissListener(SweetAlertDialog answerDialog) {
        this.dialog = answerDialog;
    }
}
