/*
 * Receives the outcome of a file download for a quiz_result screen and swaps the progress dialog
 * for a result dialog. On failure it dismisses the progress dialog, logs the error detail and
 * code, and shows a failure dialog whose confirm button is a ResultDialogListener, which calls
 * quiz_result.downloadPdf again with the same activity, URL and title. On success it shows a
 * dialog whose confirm button is an OpenDownloadedFileDialogListener built from the same three
 * values and whose cancel button just closes that dialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

/**
 * Callback from downloader.
 */
public class DownloadCallback implements DownloadListener {

    public final quiz_result activity;
    public final SweetAlertDialog progressDialog;
    public final String fileUrl;
    public final String fileTitle;

    public DownloadCallback(quiz_result activity, SweetAlertDialog progressDialog, String fileUrl, String fileTitle) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.fileUrl = fileUrl;
        this.fileTitle = fileTitle;
    }

    /**
     * An error occurred while downloading the file.
     *
     * @param error error object
     */
    @Override
    public void onError(ANError error) {
        // Dismissed first in both callbacks, so the progress dialog is gone even if building the
        // result dialog below throws.
        progressDialog.dismiss();
        Log.e("Download error", error.errorDetail + error.errorCode);
        // Any exception while building or showing the dialog is swallowed, so the user then sees
        // no dialog at all.
        try {
            SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
            dialog.titleText = "ناموفق!!";
            TextView titleView = dialog.titleTextView;
            // The title goes into the titleText field and, only when the title view already
            // exists, into that view directly; a null view is skipped.
            if (titleView != null) {
                titleView.setText("ناموفق!!");
            }
            // The message is a fixed line, then a newline, then the error's own string form.
            String text = "خطا در دانلود فایل . کد 84\n" + error.toString();
            dialog.setContentText(text);
            dialog.confirmText = "تلاش مجدد";
            Button positiveButton = dialog.confirmButton;
            if (positiveButton != null) {
                positiveButton.setText("تلاش مجدد");
            }
            // Retry passes this callback, so the retry uses the same activity, file URL and title.
            dialog.confirmClickListener = new ResultDialogListener(this , this.fileUrl, this.fileTitle);
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Download complete; offers to open the saved file.
     */
    @Override
    public void onDownloadComplete() {
        Log.e("Download" , "onDownloadComplete");
        progressDialog.dismiss();
        try {
            SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
            dialog.titleText = "دانلود تکمیل شد.";
            TextView titleView = dialog.titleTextView;
            if (titleView != null) {
                titleView.setText("دانلود تکمیل شد.");
            }
            dialog.setContentText("محصول شما با موفقیت دانلود و ذخیره شد");
            dialog.confirmText = "باز کردن فایل";
            Button positiveButton = dialog.confirmButton;
            if (positiveButton != null) {
                positiveButton.setText("باز کردن فایل");
            }
            dialog.setCancelText("بستن");
            dialog.cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    dialog.dismiss();
                }
            };
            dialog.confirmClickListener = new OpenDownloadedFileDialogListener(this , this.fileUrl, this.fileTitle);
            dialog.show();
        } catch (Exception ignored) {
        }
    }
}
