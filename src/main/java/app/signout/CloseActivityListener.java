/*
 * Confirm-click handler that finishes the activity held by the given AlertHelper; the clicked
 * dialog is left as is.
 */
package app.signout;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class CloseActivityListener implements SweetAlertDialog.OnSweetClickListener {
    public final AlertHelper helper;

    public CloseActivityListener(AlertHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(SweetAlertDialog alertDialog) {
        helper.activity.finish();
    }
}
