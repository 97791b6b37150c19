package app.ui;

import java.util.Objects;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Retry handler used after an unparseable purchase response. It calls purchaseProductRetry instead
 * of purchaseProduct.
 */
public final class RetryDialogListener implements SweetAlertDialog.OnSweetClickListener {

    public final ShopFragment fragment;
    public final String name;
    public final String path;

    public RetryDialogListener(ShopFragment shopFragment, String name, String path) {
        fragment = shopFragment;
        this.name = name;
        this.path = path;
    }

    @Override
    public final void onClick(SweetAlertDialog it) {

        Objects.requireNonNull(fragment);
        // Dismiss before retrying, so a new error dialog does not stack on this one.
        it.dismiss();

        fragment.purchaseProductRetry(name, path);
    }
}
