package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.aboutus;

import c.j.a.a.a.a.e_2;

/**
 * Error callback for the about-us roles request. It logs under "roles" and shows a retry dialog.
 */
public final class AboutusRolesErrorListener implements com.android.volley.Response.ErrorListener {
    public final aboutus aboutus;

    public AboutusRolesErrorListener(aboutus aboutus) {
        this.aboutus = aboutus;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        aboutus aboutus = this.aboutus;

        Log.e("roles", volleyError.toString() + "-");
        e_2 answerDialog = new e_2(aboutus, 1);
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
        // Retrying goes through AboutusErrorDismissListener, which closes the dialog and calls
        // loadContactInfo.
        answerDialog.G = new AboutusErrorDismissListener(aboutus);
        answerDialog.show();
    }
}
