package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmMessageListener implements SweetAlertDialog.OnSweetClickListener {
    public final ShopFragment.DownloadHandler owner;
    public final String link;
    public final String fileName;

    public ConfirmMessageListener(ShopFragment.DownloadHandler owner, String link, String fileName) {
        this.owner = owner;
        this.link = link;
        this.fileName = fileName;
    }

    /**
     * The dialog is dismissed first, then the downloaded file is opened with the captured link and
     * file name.
     */
    @Override public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        owner.shopFragment.openDownloadedFile(link, fileName);
    }
}
