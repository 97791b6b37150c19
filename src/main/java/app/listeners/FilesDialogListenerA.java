package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;
import c.j.a.a.a.a.e_2;

import java.util.Objects;

/**
 * Dialog action that closes the dialog, then opens the named file through the owning listener's
 * files screen.
 */
public final class FilesDialogListenerA implements e_2.c_2 {
    public final DownloadResultListener owner;
    public final String name;

    @Override
    public final void a(e_2 answerDialog) {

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
