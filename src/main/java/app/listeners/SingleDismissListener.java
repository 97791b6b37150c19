/*
 * Alert confirm handler for the Single screen. It closes the dialog, then calls loadPartInfo to
 * fetch the part information again.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleDismissListener 
implements SweetAlertDialog.OnSweetClickListener {
    
    public final Single screen;
    
    public SingleDismissListener(
            final Single screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onClick(
            final SweetAlertDialog dialog) {
        dialog.dismiss();
        screen.loadPartInfo();
    }
    
}
