package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

/**
 * Callback from downloader.
 */
public class DownloadCallback implements c.b.e.b_2 {

    public final quiz_result activity;
    public final c.j.a.a.a.a.e_2 progressDialog;
    public final String fileName;
    public final String filePath;

    public DownloadCallback(quiz_result activity, c.j.a.a.a.a.e_2 progressDialog, String fileName, String filePath) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    /**
     * An error occurred while downloading the file.
     *
     * @param error error object
     */
    @Override
    public void a(c.b.c.a_2 error) {
        // The progress dialog is closed before any result dialog, on both the error path and the
        // success path.
        progressDialog.dismiss();
        Log.e("Download error", error.c + error.b);
        try {
            c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(activity, 1);
            dialog.l = "ناموفق!!";
            TextView titleView = dialog.j;
            if (titleView != null) {
                titleView.setText("ناموفق!!");
            }
            // The message shown to the user ends with the error's toString() output.
            String text = "خطا در دانلود فایل . کد 84\n" + error.toString();
            dialog.e(text);
            dialog.q = "تلاش مجدد";
            Button positiveButton = dialog.B;
            if (positiveButton != null) {
                positiveButton.setText("تلاش مجدد");
            }
            // Retry passes this callback, so the retry uses the same activity, file name and path.
            dialog.G = new ResultDialogListener(this , this.fileName, this.filePath);
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Download complete; offers to open the saved file.
     */
    @Override
    public void b() {
        Log.e("Download" , "onDownloadComplete");
        progressDialog.dismiss();
        try {
            c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(activity, 2);
            dialog.l = "دانلود تکمیل شد.";
            TextView titleView = dialog.j;
            if (titleView != null) {
                titleView.setText("دانلود تکمیل شد.");
            }
            dialog.e("محصول شما با موفقیت دانلود و ذخیره شد");
            dialog.q = "باز کردن فایل";
            Button positiveButton = dialog.B;
            if (positiveButton != null) {
                positiveButton.setText("باز کردن فایل");
            }
            // The second button only closes the dialog. The positive button opens the saved file
            // through OpenDownloadedFileDialogListener.
            dialog.c("بستن");
            dialog.F = new c.j.a.a.a.a.e_2.c_2() {
                @Override
                public void a(c.j.a.a.a.a.e_2 dialog) {
                    dialog.dismiss();
                }
            };
            dialog.G = new OpenDownloadedFileDialogListener(this , this.fileName, this.filePath);
            dialog.show();
        } catch (Exception ignored) {
        }
    }
}
