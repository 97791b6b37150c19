package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Posts the given comment text; unlike the sibling listeners, it leaves the dialog open.
 */
public final class SingleOpenItemDialogListener 
implements SweetAlertDialog.OnSweetClickListener {
    
    public final Single screen;
    public final String commentText;
    
    public SingleOpenItemDialogListener(
            final Single screen,
            final String commentText) {
        this.screen=screen;
        this.commentText=commentText;
    }
    
    @Override
    public final void onClick(
            final SweetAlertDialog dialog) {
        screen.postComment(commentText);
    }
    
}
