/*
 * Shows download progress as text on a SweetAlertDialog while a network download runs.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class DownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {

    /**
     * Only the dialog is kept; the files activity passed to the constructor is not stored.
     */
    public final SweetAlertDialog progressDialog;

    public DownloadProgressListener(files filesActivity, SweetAlertDialog dialog) {
        this.progressDialog = dialog;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        Log.e("Download", "onProgress : " + downloaded + " / " + total);
        // Integer division by 1024 rounds down, and the total comes first: 5120 of 20480 bytes
        // gives "20KB / 5KB", and 1023 bytes gives 0KB.
        String progressText = total / 1024L + "KB / " + downloaded / 1024L + "KB";
        progressDialog.setContentText(progressText);
    }
}
