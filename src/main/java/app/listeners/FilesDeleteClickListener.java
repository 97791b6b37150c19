/*
 * Shows a confirmation dialog when the delete control on the files activity is tapped. Confirming
 * hands off to ClearPdfListDialogListener, which receives this listener and so can reach the
 * activity. Cancelling only closes the dialog.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class FilesDeleteClickListener implements View.OnClickListener {

    public final files files;

    public FilesDeleteClickListener(files files) {
        this.files = files;
    }

    @Override
    public void onClick(View view) {
        SweetAlertDialog confirmDialog = new SweetAlertDialog(files, 1);
        confirmDialog.titleText = "حذف فایل ها!!";
        // The title is stored in the field and is also pushed to the view only when the view
        // already exists. The same pattern repeats for the confirm text below.
        if (confirmDialog.titleTextView != null) {
            confirmDialog.titleTextView.setText("حذف فایل ها!!");
        }
        confirmDialog.setContentText("آیا از حذف فایل ها اطمینان دارید؟ فایل های دانلود شده حذف نمی شوند.");
        confirmDialog.confirmText = "حذف کن";
        if (confirmDialog.confirmButton != null) {
            confirmDialog.confirmButton.setText("حذف کن");
        }
        confirmDialog.setCancelText("انصراف");
        // Both listeners are assigned before show(), so they are in place before either button can
        // be pressed.
        confirmDialog.confirmClickListener = new ClearPdfListDialogListener(this);
        confirmDialog.cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog dialog) {
                dialog.dismiss();
            }
        };
        confirmDialog.show();
    }
}
