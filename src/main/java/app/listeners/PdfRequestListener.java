package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to a PDF request on the quiz result screen. Every outcome shows exactly
 * one dialog and then dismisses the activity's progress dialog.
 */
public final class PdfRequestListener implements com.android.volley.Response.Listener {

    public final quiz_result resultActivity;

    public PdfRequestListener(quiz_result resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onResponse(Object response) {
        quiz_result activity = resultActivity;
        String str = (String) response;

        Log.e("pdf", str + "-");
        try {
            JSONObject jsonObject = new JSONObject(str);
            c.j.a.a.a.a.e_2 dialog;

            // A "response" of 200 gets the success dialog. Any other code, or no "response" key,
            // gets an error dialog with a retry button, and each path wires its own listener.
            if (jsonObject.has("response")) {
                if (jsonObject.getInt("response") == 200) {
                    dialog = new c.j.a.a.a.a.e_2(activity, 2);
                    dialog.l = "درخواست PDF ثبت شد";

                    if (dialog.j != null) {
                        dialog.j.setText("درخواست PDF ثبت شد");
                    }

                    // A missing "success" key throws here, so even a 200 reply then falls through
                    // to the generic retry dialog in the catch block.
                    dialog.e(jsonObject.getString("success") + "شما میتوانید وضعیت درخواست خود را از قسمت پروفایل کاربری بررسی نمایید");
                    dialog.q = "مشاهده لیست";

                    if (dialog.B != null) {
                        dialog.B.setText("مشاهده لیست");
                    }

                    dialog.c("بازگشت");
                    dialog.G = new FilesOpenListener(activity);
                    dialog.F = new QuizResultAdapterDismissListener(activity);
                } else {
                    dialog = new c.j.a.a.a.a.e_2(activity, 1);
                    dialog.l = "بروز خطا در ساخت pdf";

                    if (dialog.j != null) {
                        dialog.j.setText("بروز خطا در ساخت pdf");
                    }

                    dialog.e(jsonObject.getString("success"));
                    dialog.q = "تلاش دوباره";

                    if (dialog.B != null) {
                        dialog.B.setText("تلاش دوباره");
                    }

                    dialog.G = new QuizResultDismissListener3(activity);
                }
            } else {
                dialog = new c.j.a.a.a.a.e_2(activity, 1);
                dialog.l = "بروز خطا در ساخت pdf";

                if (dialog.j != null) {
                    dialog.j.setText("بروز خطا در ساخت pdf");
                }

                dialog.e(jsonObject.getString("success"));
                dialog.q = "تلاش دوباره";

                if (dialog.B != null) {
                    dialog.B.setText("تلاش دوباره");
                }

                dialog.G = new QuizResultErrorDismissListener(activity);
            }

            dialog.show();
        } catch (JSONException e) {
            c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(activity, 1);
            dialog.l = "بروز خطا در ساخت pdf";

            if (dialog.j != null) {
                dialog.j.setText("بروز خطا در ساخت pdf");
            }

            dialog.e("لطفا مجددا تلاش کنید");
            dialog.q = "تلاش دوباره";

            if (dialog.B != null) {
                dialog.B.setText("تلاش دوباره");
            }

            dialog.G = new QuizResultRetryDismissListener(activity);
            dialog.show();
        }

        // Runs after the result dialog is shown, whatever the outcome. A null or already gone
        // progress dialog is ignored.
        try {
            resultActivity.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
