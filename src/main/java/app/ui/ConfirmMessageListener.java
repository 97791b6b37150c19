package app.ui;

import java.util.Objects;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmMessageListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment.DownloadHandler owner;
    public final String key;
    public final String value;

    public ConfirmMessageListener(ShopFragment.DownloadHandler owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * The dialog is dismissed first, then the downloaded file is opened with the captured key and
     * value.
     */
    @Override public final void onClick(SweetAlertDialog dialog) {
        Objects.requireNonNull(owner);
        dialog.dismiss();
        owner.shopFragment.openDownloadedFile(key, value);
    }
}
