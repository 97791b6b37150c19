package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.files;

public class FilesDeleteClickListener implements View.OnClickListener {

    public final files files;

    public FilesDeleteClickListener(files files) {
        this.files = files;
    }

    @Override
    public void onClick(View view) {
        // Each label is stored in its field for when the view is built. It is also written to the
        // view directly when that view already exists.
        c.j.a.a.a.a.e_2 cnfwindow = new c.j.a.a.a.a.e_2(files, 1);
        cnfwindow.l = "حذف فایل ها!!";
        if (cnfwindow.j != null) {
            cnfwindow.j.setText("حذف فایل ها!!");
        }
        cnfwindow.e("آیا از حذف فایل ها اطمینان دارید؟ فایل های دانلود شده حذف نمی شوند.");
        cnfwindow.q = "حذف کن";
        if (cnfwindow.B != null) {
            cnfwindow.B.setText("حذف کن");
        }
        cnfwindow.c("انصراف");
        // Confirm goes to ClearPdfListDialogListener. Cancel only dismisses the dialog.
        cnfwindow.G = new ClearPdfListDialogListener(this);
        cnfwindow.F = new c.j.a.a.a.a.e_2.c_2() {
            @Override
            public void a(final c.j.a.a.a.a.e_2 dialog) {
                dialog.dismiss();
            }
        };
        cnfwindow.show();
    }
}
