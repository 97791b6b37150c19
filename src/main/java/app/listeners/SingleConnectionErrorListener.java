package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;

import c.j.a.a.a.a.e_2;

/**
 * Error callback for Single's request. It logs the error, closes the loading dialog and shows a
 * retry dialog.
 */
public final class SingleConnectionErrorListener implements com.android.volley.Response.ErrorListener {
    public final Single single;

    public SingleConnectionErrorListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Single single = this.single;

        StringBuilder sb = new StringBuilder();
        sb.append(volleyError);
        sb.append("-");
        Log.e("teacher_with_sub_er", sb.toString());
        // Any exception from the dismiss is ignored, so the retry dialog is still shown.
        try {
            single.loadingDialog.dialog.dismiss();
        } catch (Exception e) {
        }
        e_2 answerDialog = new e_2(single, 1);
        String str = "عدم ارتباط با سرور";
        answerDialog.l = str;
        TextView titleView = answerDialog.j;
        if (titleView != null) {
            titleView.setText(str);
        }
        answerDialog.e("ارتباط با سرور و اینترنت برقرار نیست");
        answerDialog.q = "تلاش مجدد";
        Button positiveButton = answerDialog.B;
        if (positiveButton != null) {
            positiveButton.setText("تلاش مجدد");
        }
        answerDialog.G = new SingleDismissListener(single);
        answerDialog.show();
    }
}
