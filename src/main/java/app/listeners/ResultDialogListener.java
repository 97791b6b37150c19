package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import java.util.Objects;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Retry action for a failed download. It reuses the activity held by the DownloadCallback and the
 * same file name and path.
 */
public final class ResultDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final DownloadCallback callback;
    public final String fileName;
    public final String filePath;

    public ResultDialogListener(DownloadCallback outer, String fileName, String filePath) {
        this.callback = outer;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        DownloadCallback outer = this.callback;
        String name = this.fileName;
        String path = this.filePath;
        Objects.requireNonNull(outer);
        // Dismiss before starting the new download so the failure dialog does not stay over it.
        dialog.dismiss();
        quiz_result.downloadPdf(outer.activity, name, path);
    }
}
