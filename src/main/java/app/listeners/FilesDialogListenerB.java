/*
 * Dialog button handler that closes the dialog, then passes fileUrl to files.downloadFile, using
 * the activity of its owning DownloadResultListener.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;


public final class FilesDialogListenerB implements SweetAlertDialog.OnSweetClickListener {
    public final DownloadResultListener owner;
    public final String fileUrl;

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {




            answerDialog.dismiss();
            // The URL is the one captured at construction, so each file needs its own listener.
            files.downloadFile(owner.activity, fileUrl);
    }

    public FilesDialogListenerB(DownloadResultListener owner, String fileUrl) {


        this.owner = owner;
        this.fileUrl = fileUrl;
    }
}
