/*
 * When the button is tapped, shows a type 2 SweetAlertDialog with instructions for picking
 * questions for a PDF. Confirming passes control to QuizPdfResultListener together with the Quiz
 * activity.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class CreatePdfClickListener implements View.OnClickListener {

    public final Quiz activity;

    public CreatePdfClickListener(Quiz activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
        // Each text is set on the dialog field and also on the view when the view is not null, so
        // it appears before or after the views exist.
        dialog.titleText = "ساخت فایل PDF";

        if (dialog.titleTextView != null) {
            dialog.titleTextView.setText("ساخت فایل PDF");
        }

        dialog.setContentText("برای ساخت فایل pdf بعد از کلیک بر روی کلید 'شروع انتخاب' سوالاتی که مایلید در فایل pdf قرار بگیرد را لمس کنید تا رنگ زمینه آنها سبز شود. سپس بر روی کلید اتمام کار و ساخت فایل کلیک کنید.\nتعداد سوالات برای ساخت PDF: حداکثر 20 سوال");
        dialog.confirmText = "شروع انتخاب";

        if (dialog.confirmButton != null) {
            dialog.confirmButton.setText("شروع انتخاب");
        }

        dialog.confirmClickListener = new QuizPdfResultListener(activity);
        dialog.show();
    }
}
