package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Objects;

/**
 * Dialog action that closes the dialog, then opens the named file through the owning listener's
 * files screen.
 */
public final class FilesDialogListenerA implements SweetAlertDialog.OnSweetClickListener {
    public final DownloadResultListener owner;
    public final String name;

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {

        DownloadResultListener listener = this.owner;
        String str2 = this.name;
        Objects.requireNonNull(listener);


            answerDialog.dismiss();
            files.openFile(listener.activity, str2);
    }

    public FilesDialogListenerA(DownloadResultListener it, String str) {


        this.owner = it;
        this.name = str;
    }
}
