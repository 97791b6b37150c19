/*
 * Handles the server reply to a quiz purchase. The body is parsed as JSON, and its "data" string
 * chooses the dialog: a success dialog, after which the activity's part info is reloaded, or a
 * failure dialog that shows that string to the user. A reply that isn't JSON or lacks "data" is
 * only printed, and no dialog appears.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyQuizResponseHandler implements Response.Listener {
    public final Single activity;
    @Override
    public final void onResponse(Object response) {
        Single it = BuyQuizResponseHandler.this.activity;
        String s = (String) response;

        // A null activity stops here with NullPointerException, before the reply is logged or
        // parsed.
        Objects.requireNonNull(it);

        Log.e("buy_quiz", s+"-");
        try {
            JSONObject jsonObject = new JSONObject(s);


            String string_data = jsonObject.getString("data");

            // Success needs an exact match with the server's fixed success message; any other
            // text, even a slightly different wording, goes to the failure branch.
            if (string_data.equals("عملیات خرید با موفقیت انجام شد!")) {


                SweetAlertDialog answerDialog = new SweetAlertDialog(it, 2);

                // The field keeps the title, and the view is updated too when it already exists;
                // the confirm button text is set the same way.
                answerDialog.titleText = "انجام شد";
                TextView tv = answerDialog.titleTextView;
                if (tv != null) {
                    tv.setText("انجام شد");
                }

                answerDialog.setContentText("آزمون با موفقیت خریداری شد");
                answerDialog.confirmText = "بستن";

                Button positiveButton = answerDialog.confirmButton;
                if (positiveButton != null) {
                    positiveButton.setText("بستن");
                }

                answerDialog.confirmClickListener = DismissDialogListener.instance;

                answerDialog.show();

                // Runs after show(), so the part info reloads while the success dialog is on
                // screen.
                it.loadPartInfo();
            } else {

                SweetAlertDialog answerDialog2 = new SweetAlertDialog(it, 1);
                answerDialog2.titleText = "خرید ناموفق";

                TextView textView4 = answerDialog2.titleTextView;
                if (textView4 != null) {
                    textView4.setText("خرید ناموفق");
                }
                // The server's own "data" text becomes the failure message, unchanged.
                answerDialog2.setContentText(string_data);
                answerDialog2.confirmText = "بستن";

                Button positiveButton2 = answerDialog2.confirmButton;
                if (positiveButton2 != null) {
                    positiveButton2.setText("بستن");
                }
                answerDialog2.confirmClickListener = DismissDialogListener2.INSTANCE;
                answerDialog2.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BuyQuizResponseHandler(Single activity) {
        this.activity = activity;
    }
}
