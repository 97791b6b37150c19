/*
 * Handles the string reply to a quiz purchase. The body is parsed as JSON. A "res" field equal to
 * "1" shows a success dialog and reloads the owner's quiz list, while any other value shows a
 * failure dialog whose text is the reply's "data" field. Malformed JSON or a missing field ends in
 * the catch block, which shows a failure dialog carrying the exception text.
 */
package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;


import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;
import com.android.volley.Response;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class BuyQuizResponseListener implements Response.Listener {
    public final QuizFragment owner;

    public BuyQuizResponseListener(QuizFragment owner) {
        this.owner = owner;
    }

    @Override public final void onResponse(Object response) {
        // The cast assumes a string request; any other response type throws ClassCastException,
        // which the JSONException handler does not catch.
        String body = (String) response;
        Log.e("buy_quiz", body + "-");
        try {
            JSONObject root = new JSONObject(body);
            if (root.getString("res").equals("1")) {
                SweetAlertDialog dialog = new SweetAlertDialog(owner.getActivity(), 2);
                // The title is stored in the dialog field and is also written to the title view
                // when that view already exists. The confirm button text follows the same pattern
                // below.
                dialog.titleText = "انجام شد";
                TextView title = dialog.titleTextView;
                if (title != null) {
                    title.setText("انجام شد");
                }
                dialog.setContentText("آزمون با موفقیت خریداری شد");
                dialog.confirmText = "بستن";
                Button button = dialog.confirmButton;
                if (button != null) {
                    button.setText("بستن");
                }
                dialog.confirmClickListener = DismissDialogListener.INSTANCE;
                dialog.show();
                // The quiz list is reloaded only on success, right after the dialog is shown.
                owner.loadQuizzes();
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(owner.getActivity(), 1);
                dialog.titleText = "خرید ناموفق";
                TextView title = dialog.titleTextView;
                if (title != null) {
                    title.setText("خرید ناموفق");
                }
                // If "data" is absent, this getString throws before show, and the catch block
                // shows its own generic failure dialog instead.
                dialog.setContentText(root.getString("data"));
                dialog.confirmText = "بستن";
                Button button = dialog.confirmButton;
                if (button != null) {
                    button.setText("بستن");
                }
                dialog.confirmClickListener = CloseDialogListener.INSTANCE;
                dialog.show();
            }
        } catch (JSONException e) {
            SweetAlertDialog dialog = new SweetAlertDialog(owner.getActivity(), 1);
            dialog.titleText = "خرید ناموفق";
            TextView title = dialog.titleTextView;
            if (title != null) {
                title.setText("خرید ناموفق");
            }
            dialog.setContentText(ApiUtils.newBuilder("بروز خطای سیستمی\n").append(e.toString()).toString());
            dialog.confirmText = "بستن";
            Button button = dialog.confirmButton;
            if (button != null) {
                button.setText("بستن");
            }
            dialog.confirmClickListener = DialogDismissAction.INSTANCE;
            dialog.show();
        }
    }
}
