package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.files;

/**
 * Shows sizes in whole kilobytes. Integer division drops the remainder, e.g. 1535 bytes shows as
 * 1KB.
 */
public class DownloadProgressListener implements c.b.e.c_2 {

    public final c.j.a.a.a.a.e_2 progressDialog;

    public DownloadProgressListener(files filesActivity, c.j.a.a.a.a.e_2 dialog) {
        this.progressDialog = dialog;
    }

    @Override
    public void a(long downloaded, long total) {
        Log.e("Download", "onProgress : " + downloaded + " / " + total);
        String progressText = total / 1024L + "KB / " + downloaded / 1024L + "KB";
        progressDialog.e(progressText);
    }
}
