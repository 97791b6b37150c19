/*
 * A dialog confirm action for the videolist screen that passes its two stored strings to
 * startDirectPayment, in the order the constructor received them.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog action that starts the direct payment with the given values.
 */
public final class VideolistDialogAction implements SweetAlertDialog.OnSweetClickListener {

    public final videolist activity;
    public final String primaryText;
    public final String secondaryText;

    public VideolistDialogAction(videolist activity, String primaryText, String secondaryText) {
        this.activity = activity;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        // This method does not dismiss the dialog it receives; it only starts the payment.
        activity.startDirectPayment(primaryText, secondaryText);
    }
}
