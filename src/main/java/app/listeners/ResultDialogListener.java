package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Retry action for a failed download. It reuses the activity held by the DownloadCallback and the
 * same file URL and title.
 */
public final class ResultDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final DownloadCallback callback;
    public final String fileUrl;
    public final String fileTitle;

    public ResultDialogListener(DownloadCallback outer, String fileUrl, String fileTitle) {
        this.callback = outer;
        this.fileUrl = fileUrl;
        this.fileTitle = fileTitle;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        // Dismiss before starting the new download so the failure dialog does not stay over it.
        dialog.dismiss();
        quiz_result.downloadPdf(callback.activity, fileUrl, fileTitle);
    }
}
