package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

/**
 * Handles the end of one file download. Both outcomes first close the progress dialog, then show a
 * result dialog tied to fileUrl.
 */
public class DownloadResultListener implements DownloadListener {
    public final files activity;
    public final SweetAlertDialog dialog;
    public final String fileUrl;

    public DownloadResultListener(files activity, SweetAlertDialog dialog, String fileUrl) {
        this.activity = activity;
        this.dialog = dialog;
        this.fileUrl = fileUrl;
    }

    /**
     * On failure it shows the error text with a retry action built from this listener and
     * fileUrl. An exception while building the dialog is swallowed, and then no dialog appears.
     */
    @Override
    public void onError(ANError anError) {
        dialog.dismiss();
        Log.e("Download error", anError.errorDetail + anError.errorCode);
        try {
            SweetAlertDialog errDialog = new SweetAlertDialog(activity, 1);
            errDialog.titleText = "ناموفق!!";
            TextView titleView = errDialog.titleTextView;
            if (titleView != null) {
                titleView.setText("ناموفق!!");
            }
            errDialog.setContentText("خطا در دانلود فایل . کد 84\n" + anError.toString());
            errDialog.confirmText = "تلاش مجدد";
            Button confirmButton = errDialog.confirmButton;
            if (confirmButton != null) {
                confirmButton.setText("تلاش مجدد");
            }
            errDialog.confirmClickListener = new FilesDialogListenerB(this, fileUrl);
            errDialog.show();
        }catch (Exception ignored){}
    }

    /**
     * On success it offers to open the saved file or to close the dialog. The open action gets
     * this listener and the same fileUrl.
     */
    @Override
    public void onDownloadComplete() {
        Log.e("Download", "onDownloadComplete");
        dialog.dismiss();
        try {
            SweetAlertDialog doneDialog = new SweetAlertDialog(activity, 2);
            doneDialog.titleText = "دانلود تکمیل شد.";
            TextView titleView = doneDialog.titleTextView;
            if (titleView != null) {
                titleView.setText("دانلود تکمیل شد.");
            }
            doneDialog.setContentText("محصول شما با موفقیت دانلود و ذخیره شد");
            doneDialog.confirmText = "باز کردن فایل";
            Button confirmButton = doneDialog.confirmButton;
            if (confirmButton != null) {
                confirmButton.setText("باز کردن فایل");
            }
            doneDialog.setCancelText("بستن");
            doneDialog.cancelClickListener = SweetAlertDialog::dismiss;
            doneDialog.confirmClickListener = new FilesDialogListenerA(this, fileUrl);
            doneDialog.show();
        }catch (Exception ignored){}
    }
}
