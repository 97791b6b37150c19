package app.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.signout.AlertHelper;

public final class SingleResponseListener implements com.android.volley.Response.Listener {
    public final Single single;

    public SingleResponseListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onResponse(Object response) {
        Single outer = this.single;
        String res = (String) response;
        AlertHelper loadingDialog = outer.loadingDialog;
        Objects.requireNonNull(loadingDialog);
        // Errors from dismissing are ignored so the course-end dialog still appears.
        try {
            loadingDialog.dialog.dismiss();
        } catch (Exception ignored) { }
        JSONObject currentPart;
        try {
            // Either way the user sees a course-end dialog with an exit button. Only the message
            // text and the click listener differ.
            currentPart = new JSONObject(res);
            c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(outer, 2);
            dialog.l = "پایان دوره!";
            TextView titleView = dialog.j;
            if (titleView != null) {
                titleView.setText("پایان دوره!");
            }
            // If "data" is missing, this dialog is never shown and a fresh one with fixed text is
            // built in the catch block.
            dialog.e(currentPart.getString("data"));
            dialog.q = "خروج";
            Button positiveButton = dialog.B;
            if (positiveButton != null) {
                positiveButton.setText("خروج");
            }
            dialog.G = DismissDialogListener3.INSTANCE;
            dialog.show();
        } catch (JSONException e2) {
            // Also reached when the body is not valid JSON at all.
            c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(outer, 2);
            dialog.l = "پایان دوره!";
            TextView titleView = dialog.j;
            if (titleView != null) {
                titleView.setText("پایان دوره!");
            }
            dialog.e("این دوره پایان یافت");
            dialog.q = "خروج";
            Button positiveButton = dialog.B;
            if (positiveButton != null) {
                positiveButton.setText("خروج");
            }
            dialog.G = SingleDismissListener3.INSTANCE;
            dialog.show();
            e2.printStackTrace();
        }
    }
}
