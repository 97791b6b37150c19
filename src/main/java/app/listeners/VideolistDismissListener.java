/*
 * Stateless confirm handler that only dismisses its dialog. One shared INSTANCE is used, for
 * example for the close button of the purchase-failure dialog in
 * VideolistPurchaseResponseListener.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class VideolistDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public static final VideolistDismissListener INSTANCE = new VideolistDismissListener();

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
    }
}
