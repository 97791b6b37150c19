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
        // Each label is stored in its field for when the view is built. It is also written to the
        // view directly when that view already exists.
        SweetAlertDialog cnfwindow = new SweetAlertDialog(files, 1);
        cnfwindow.titleText = "حذف فایل ها!!";
        if (cnfwindow.titleTextView != null) {
            cnfwindow.titleTextView.setText("حذف فایل ها!!");
        }
        cnfwindow.setContentText("آیا از حذف فایل ها اطمینان دارید؟ فایل های دانلود شده حذف نمی شوند.");
        cnfwindow.confirmText = "حذف کن";
        if (cnfwindow.confirmButton != null) {
            cnfwindow.confirmButton.setText("حذف کن");
        }
        cnfwindow.setCancelText("انصراف");
        // Confirm goes to ClearPdfListDialogListener. Cancel only dismisses the dialog.
        cnfwindow.confirmClickListener = new ClearPdfListDialogListener(this);
        cnfwindow.cancelClickListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog dialog) {
                dialog.dismiss();
            }
        };
        cnfwindow.show();
    }
}
