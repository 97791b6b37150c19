package app.ui;

import java.util.Objects;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Retry handler for a failed purchase request. It closes the dialog and sends the purchase again.
 */
public final class RetryDownloadDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final ShopFragment fragment;
    public final String name;
    public final String path;

    public RetryDownloadDialogListener(ShopFragment shopFragment, String name, String path) {
        fragment = shopFragment;
        this.name = name;
        this.path = path;
    }

    @Override
    public final void onClick(SweetAlertDialog it) {

        Objects.requireNonNull(fragment);
        // The dialog is dismissed before the new request, so a further error can open its own
        // dialog.
        it.dismiss();

        fragment.purchaseProduct(name, path);
    }
}
