/*
 * Shared, stateless SweetAlertDialog button handler that closes the dialog and does nothing else;
 * reuse INSTANCE.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class VideoListDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public static final VideoListDismissListener INSTANCE = new VideoListDismissListener();


    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
    }
}
