package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.files;

/**
 * Handles the end of one file download. Both outcomes first close the progress dialog, then show a
 * result dialog tied to filePath.
 */
public class DownloadResultListener implements c.b.e.b_2 {
    public final files activity;
    public final c.j.a.a.a.a.e_2 dialog;
    public final String filePath;

    public DownloadResultListener(files activity, c.j.a.a.a.a.e_2 dialog, String filePath) {
        this.activity = activity;
        this.dialog = dialog;
        this.filePath = filePath;
    }

    /**
     * On failure it shows the error text with a retry action built from this listener and
     * filePath. An exception while building the dialog is swallowed, and then no dialog appears.
     */
    @Override
    public void a(c.b.c.a_2 anError) {
        dialog.dismiss();
        Log.e("Download error", anError.c + anError.b);
        try {
            c.j.a.a.a.a.e_2 errDialog = new c.j.a.a.a.a.e_2(activity, 1);
            errDialog.l = "ناموفق!!";
            TextView titleView = errDialog.j;
            if (titleView != null) {
                titleView.setText("ناموفق!!");
            }
            errDialog.e("خطا در دانلود فایل . کد 84\n" + anError.toString());
            errDialog.q = "تلاش مجدد";
            Button confirmButton = errDialog.B;
            if (confirmButton != null) {
                confirmButton.setText("تلاش مجدد");
            }
            errDialog.G = new FilesDialogListenerB(this, filePath);
            errDialog.show();
        }catch (Exception ignored){}
    }

    /**
     * On success it offers to open the saved file or to close the dialog. The open action gets
     * this listener and the same filePath.
     */
    @Override
    public void b() {
        Log.e("Download", "onDownloadComplete");
        dialog.dismiss();
        try {
            c.j.a.a.a.a.e_2 doneDialog = new c.j.a.a.a.a.e_2(activity, 2);
            doneDialog.l = "دانلود تکمیل شد.";
            TextView titleView = doneDialog.j;
            if (titleView != null) {
                titleView.setText("دانلود تکمیل شد.");
            }
            doneDialog.e("محصول شما با موفقیت دانلود و ذخیره شد");
            doneDialog.q = "باز کردن فایل";
            Button confirmButton = doneDialog.B;
            if (confirmButton != null) {
                confirmButton.setText("باز کردن فایل");
            }
            doneDialog.c("بستن");
            doneDialog.F = c.j.a.a.a.a.e_2::dismiss;
            doneDialog.G = new FilesDialogListenerA(this, filePath);
            doneDialog.show();
        }catch (Exception ignored){}
    }
}
