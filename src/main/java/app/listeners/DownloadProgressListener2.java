package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import c.j.a.a.a.a.e_2;

public class DownloadProgressListener2 implements c.b.e.c_2 {
    public final e_2 progressDialog;

    public DownloadProgressListener2(quiz_result quizResult, e_2 answerDialog) {
        this.progressDialog = answerDialog;
    }

    @Override
    public void a(long done, long total) {
        Log.e("Download", "onProgress : " + done + " / " + total);
        // Byte counts are divided by 1024 with truncation, so 2047 bytes shows as 1KB.
        progressDialog.e((total / 1024) + "KB / " + (done / 1024) + "KB");
    }
}
