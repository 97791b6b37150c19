package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;

/**
 * Dismisses the dialog before reloading. The flag passed to loadPdfRequests is fixed at
 * construction.
 */
public final class FilesDeleteConfirmListener implements c.j.a.a.a.a.e_2.c_2 {

    public final files files;
    public final boolean confirmed;

    public FilesDeleteConfirmListener(files files, boolean confirmed) {
        this.files = files;
        this.confirmed = confirmed;
    }

    @Override
    public final void a(c.j.a.a.a.a.e_2 dialog) {
        dialog.dismiss();
        files.loadPdfRequests(confirmed);
    }

}
