/*
 * Reports download progress by logging each callback and rewriting the content text of the dialog
 * it was given. The quiz_result argument is not stored.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class DownloadProgressListener2 implements DownloadProgressListener {
    public final SweetAlertDialog progressDialog;

    public DownloadProgressListener2(quiz_result quizResult, SweetAlertDialog answerDialog) {
        this.progressDialog = answerDialog;
    }

    @Override
    public void onProgress(long done, long total) {
        Log.e("Download", "onProgress : " + done + " / " + total);
        // Uses integer division into whole kilobytes and puts total first. For example, 1536 bytes
        // done of 10240 shows as "10KB / 1KB".
        progressDialog.setContentText((total / 1024) + "KB / " + (done / 1024) + "KB");
    }
}
