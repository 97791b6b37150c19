package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog callback that dismisses the dialog, then downloads the file using the link and file name
 * captured when it was created.
 */
public final class ConfirmOpenListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment.DownloadHandler owner;
    public final String link;
    public final String fileName;

    public ConfirmOpenListener(ShopFragment.DownloadHandler owner, String link, String fileName) {
        this.owner = owner;
        this.link = link;
        this.fileName = fileName;
    }

    @Override public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        owner.shopFragment.downloadFile(link, fileName);
    }
}
