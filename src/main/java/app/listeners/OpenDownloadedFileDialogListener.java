/*
 * Confirm handler that opens a previously downloaded file in an external viewer. It closes the
 * dialog and requests write-storage permission if it is missing, stopping there. Otherwise it
 * rebuilds the local path from fileName plus fileUrl's extension and fires an ACTION_VIEW intent
 * through the app's FileProvider. If building or starting that intent fails, an error alert is
 * shown whose button uses QuizResultDismissListener5.INSTANCE.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class OpenDownloadedFileDialogListener
implements SweetAlertDialog.OnSweetClickListener {
    
    /**
     * Only the part from the last dot onward is used, to rebuild the local file's extension.
     */
    public final String fileUrl;
    public final String fileName;
    /**
     * Supplies the activity used for the permission check, the FileProvider lookup and starting
     * the viewer.
     */
    public final DownloadCallback holder;
    
    public OpenDownloadedFileDialogListener(
            final DownloadCallback holder,
            final String fileUrl,
            final String fileName) {
        this.holder=holder;
        this.fileUrl=fileUrl;
        this.fileName=fileName;
    }
    
    @Override
    public final void onClick(final SweetAlertDialog dialog) {
        // Dismissal comes first, so the alert is gone even when the method returns early for
        // permissions.
        dialog.dismiss();
        Activity activity = holder.activity;
        if (
                ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            // With request code 5 the permission prompt is shown and this call ends without
            // opening anything. Opening needs another confirm once permission is granted.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    5);
            return;
        }
        // the local copy keeps the extension of the remote file
        String fileExt=fileUrl.substring(fileUrl.lastIndexOf('.'));
        File file;
        // For example, fileName "lesson1" and a fileUrl ending in "notes.pdf" give <external
        // storage>/Download/LearningApp/lesson1.pdf, since the extension keeps its dot. If fileUrl
        // has no dot, lastIndexOf returns -1 and substring throws before the try, so no error
        // alert appears.
        file = new File(Environment.getExternalStorageDirectory()
                .toString()
                +"/Download/LearningApp/"+fileName+fileExt);
        try {
            Intent intent;
            // getUriForFile needs a provider with authority packageName + ".provider". A path
            // outside that provider's configured roots makes it throw, and the catch turns that
            // into the error alert.
            intent=new Intent(
                    Intent.ACTION_VIEW,
                    FileProvider
                            .getUriForFile(activity,
                                    activity.getApplicationContext()
                                            .getPackageName()
                                            +".provider",
                                    file));
            // The read grant lets the receiving viewer open the content URI without holding
            // storage permission itself.
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            // Catching Exception covers both a rejected provider path and the case where no
            // installed app can handle the view intent.
            SweetAlertDialog errorDialog
                    =new SweetAlertDialog(activity,1);
            // The title is written to the field, and also to the text view when it already exists.
            // It shows whether or not the alert has built its views yet.
            errorDialog.titleText=
                    "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0641\u0627\u06cc\u0644";
            TextView titleView=errorDialog.titleTextView;
            if (titleView!=null) {
                titleView.setText(
                        "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0641\u0627\u06cc\u0644");
            }
            errorDialog.setContentText(
                    "\u0627\u0645\u06a9\u0627\u0646 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644 \u0627\u0632 \u062f\u0627\u062e\u0644 \u0628\u0631\u0646\u0627\u0645\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f."
                            +" \u0644\u0637\u0641\u0627 \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u062f\u0627\u062e\u0644\u06cc \u06af\u0648\u0634\u06cc \u0645\u0631\u0627\u062c\u0639\u0647 \u0648 \u0627\u0632"
                            +" \u062f\u0627\u062e\u0644 \u067e\u0648\u0634\u0647 Download/LearningApp"
                            +" \u0628\u0647 \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f");
            errorDialog.confirmText="\u0628\u0633\u062a\u0646";
            // The confirm label is set in the same two places as the title, for the same reason.
            Button button=errorDialog.confirmButton;
            if (button!=null) {
                button.setText("\u0628\u0633\u062a\u0646");
            }
            errorDialog.confirmClickListener=
                    QuizResultDismissListener5.INSTANCE;
            errorDialog.show();
        }
    }
}
