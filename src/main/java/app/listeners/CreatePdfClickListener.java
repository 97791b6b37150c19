package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

/**
 * Shows the instructions before PDF question selection. Its confirm button hands over to
 * QuizPdfResultListener.
 */
public final class CreatePdfClickListener implements View.OnClickListener {

    public final Quiz activity;

    public CreatePdfClickListener(Quiz activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Quiz activity = this.activity;

        c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(activity, 2);
        dialog.l = "ساخت فایل PDF";

        if (dialog.j != null) {
            dialog.j.setText("ساخت فایل PDF");
        }

        // The 20-question limit stated in this text is not checked by this listener.
        dialog.e("برای ساخت فایل pdf بعد از کلیک بر روی کلید 'شروع انتخاب' سوالاتی که مایلید در فایل pdf قرار بگیرد را لمس کنید تا رنگ زمینه آنها سبز شود. سپس بر روی کلید اتمام کار و ساخت فایل کلیک کنید.\nتعداد سوالات برای ساخت PDF: حداکثر 20 سوال");
        dialog.q = "شروع انتخاب";

        if (dialog.B != null) {
            dialog.B.setText("شروع انتخاب");
        }

        dialog.G = new QuizPdfResultListener(activity);
        dialog.show();
    }
}
