package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;
import c.j.a.a.a.a.e_2;

import java.util.Objects;

/**
 * Dialog action that closes the dialog, then downloads the named file through the owning
 * listener's files screen.
 */
public final class FilesDialogListenerB implements e_2.c_2 {
    public final DownloadResultListener owner;
    public final String name;

    @Override
    public final void a(e_2 answerDialog) {

        DownloadResultListener listener = this.owner;
        String str2 = this.name;
        Objects.requireNonNull(listener);



            answerDialog.dismiss();
            files.downloadFile(listener.activity, str2);
    }

    public FilesDialogListenerB(DownloadResultListener it, String str) {


        this.owner = it;
        this.name = str;
    }
}
