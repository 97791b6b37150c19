/*
 * Dialog confirm callback that closes the dialog first and then asks the files activity to load
 * its PDF list again, passing on the initialLoad flag fixed at construction.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class FilesDeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final files files;
    public final boolean initialLoad;

    public FilesDeleteConfirmListener(files files, boolean initialLoad) {
        this.files = files;
        this.initialLoad = initialLoad;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        files.loadPdfRequests(initialLoad);
    }

}
