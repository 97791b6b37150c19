package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Posts a comment under the given key; unlike the sibling listeners, it leaves the dialog open.
 */
public final class SingleOpenItemDialogListener 
implements SweetAlertDialog.OnSweetClickListener {
    
    public final Single screen;
    public final String key;
    
    public SingleOpenItemDialogListener(
            final Single screen,
            final String key) {
        this.screen=screen;
        this.key=key;
    }
    
    @Override
    public final void onClick(
            final SweetAlertDialog dialog) {
        screen.postComment(key);
    }
    
}
