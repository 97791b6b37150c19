/*
 * Handles the server's reply to a PDF request on the quiz result screen and always ends by closing
 * the activity's progress dialog. A response of 200 gives a type 2 dialog whose confirm opens the
 * files list and whose cancel uses QuizResultAdapterDismissListener. Any other code, or no
 * response key, gives a type 1 dialog whose confirm goes to a different dismiss listener in each
 * case. A body that fails to parse gets a fixed retry message.
 */
package app.listeners;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class PdfRequestListener implements com.android.volley.Response.Listener {

    public final quiz_result resultActivity;

    public PdfRequestListener(quiz_result resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;

        Log.e("pdf", str + "-");
        try {
            JSONObject jsonObject = new JSONObject(str);
            SweetAlertDialog dialog;

            // Every branch reads the "success" key. If it is missing, JSONException jumps to the
            // catch block, which shows the fixed message instead. For example,
            // {"response":500,"success":"X"} shows X with QuizResultDismissListener3, while a body
            // without "response" uses QuizResultErrorDismissListener.
            if (jsonObject.has("response")) {
                if (jsonObject.getInt("response") == 200) {
                    dialog = new SweetAlertDialog(resultActivity, 2);
                    dialog.titleText = "درخواست PDF ثبت شد";

                    if (dialog.titleTextView != null) {
                        dialog.titleTextView.setText("درخواست PDF ثبت شد");
                    }

                    // The server text is joined to the fixed sentence with no separator, so
                    // {"success":"X"} shows X followed straight away by that sentence.
                    dialog.setContentText(jsonObject.getString("success") + "شما میتوانید وضعیت درخواست خود را از قسمت پروفایل کاربری بررسی نمایید");
                    dialog.confirmText = "مشاهده لیست";

                    if (dialog.confirmButton != null) {
                        dialog.confirmButton.setText("مشاهده لیست");
                    }

                    dialog.setCancelText("بازگشت");
                    dialog.confirmClickListener = new FilesOpenListener(resultActivity);
                    dialog.cancelClickListener = new QuizResultAdapterDismissListener(resultActivity);
                } else {
                    dialog = new SweetAlertDialog(resultActivity, 1);
                    dialog.titleText = "بروز خطا در ساخت pdf";

                    if (dialog.titleTextView != null) {
                        dialog.titleTextView.setText("بروز خطا در ساخت pdf");
                    }

                    dialog.setContentText(jsonObject.getString("success"));
                    dialog.confirmText = "تلاش دوباره";

                    if (dialog.confirmButton != null) {
                        dialog.confirmButton.setText("تلاش دوباره");
                    }

                    dialog.confirmClickListener = new QuizResultDismissListener3(resultActivity);
                }
            } else {
                dialog = new SweetAlertDialog(resultActivity, 1);
                dialog.titleText = "بروز خطا در ساخت pdf";

                if (dialog.titleTextView != null) {
                    dialog.titleTextView.setText("بروز خطا در ساخت pdf");
                }

                dialog.setContentText(jsonObject.getString("success"));
                dialog.confirmText = "تلاش دوباره";

                if (dialog.confirmButton != null) {
                    dialog.confirmButton.setText("تلاش دوباره");
                }

                dialog.confirmClickListener = new QuizResultErrorDismissListener(resultActivity);
            }

            // dialog is assigned in all three branches, so this one show call covers each of them.
            dialog.show();
        } catch (JSONException e) {
            SweetAlertDialog dialog = new SweetAlertDialog(resultActivity, 1);
            dialog.titleText = "بروز خطا در ساخت pdf";

            if (dialog.titleTextView != null) {
                dialog.titleTextView.setText("بروز خطا در ساخت pdf");
            }

            dialog.setContentText("لطفا مجددا تلاش کنید");
            dialog.confirmText = "تلاش دوباره";

            if (dialog.confirmButton != null) {
                dialog.confirmButton.setText("تلاش دوباره");
            }

            dialog.confirmClickListener = new QuizResultRetryDismissListener(resultActivity);
            dialog.show();
        }

        // Runs after both the parsed and the unparsable paths. Any exception, including one from a
        // null progressDialog, is swallowed.
        try {
            resultActivity.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
