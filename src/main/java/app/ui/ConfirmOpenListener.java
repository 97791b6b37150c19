package app.ui;

import java.util.Objects;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback that dismisses the dialog, then downloads the file using the key and value
 * captured when it was created.
 */
public final class ConfirmOpenListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment.DownloadHandler owner;
    public final String key;
    public final String value;

    public ConfirmOpenListener(ShopFragment.DownloadHandler owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override public final void onClick(SweetAlertDialog dialog) {
        Objects.requireNonNull(owner);
        dialog.dismiss();
        owner.shopFragment.downloadFile(key, value);
    }
}
