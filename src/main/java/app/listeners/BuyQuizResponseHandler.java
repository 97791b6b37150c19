package app.listeners;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;
import c.j.a.a.a.a.e_2;
import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the buy-quiz reply. This is a JSON string whose "data" field is either the exact success
 * sentence or a message to show on failure.
 */
public final class BuyQuizResponseHandler implements Response.Listener {
    public final Single activity;
    @Override
    public final void onResponse(Object obj) {
        Single it = BuyQuizResponseHandler.this.activity;
        String s = (String) obj;

        Objects.requireNonNull(it);

        Log.e("buy_quiz", s+"-");
        try {
            JSONObject jsonObject = new JSONObject(s);


            String string_data = jsonObject.getString("data");

            // Only an exact match counts as success. Any other text, even a reworded success
            // message, takes the failure branch.
            if (string_data.equals("عملیات خرید با موفقیت انجام شد!")) {


                // The success dialog is created with type 2 and the failure dialog below with type
                // 1.
                e_2 answerDialog = new e_2(it, 2);

                answerDialog.l = "انجام شد";
                TextView tv = answerDialog.j;
                if (tv != null) {
                    tv.setText("انجام شد");
                }

                answerDialog.e("آزمون با موفقیت خریداری شد");
                answerDialog.q = "بستن";

                Button positiveButton = answerDialog.B;
                if (positiveButton != null) {
                    positiveButton.setText("بستن");
                }

                answerDialog.G = DismissDialogListener.instance;

                answerDialog.show();

                // Part info is reloaded only on success, and this happens while the dialog is
                // already open.
                it.loadPartInfo();
            } else {

                e_2 answerDialog2 = new e_2(it, 1);
                answerDialog2.l = "خرید ناموفق";

                TextView textView4 = answerDialog2.j;
                if (textView4 != null) {
                    textView4.setText("خرید ناموفق");
                }
                // The server's own text becomes the failure message.
                answerDialog2.e(string_data);
                answerDialog2.q = "بستن";

                Button positiveButton2 = answerDialog2.B;
                if (positiveButton2 != null) {
                    positiveButton2.setText("بستن");
                }
                answerDialog2.G = DismissDialogListener2.INSTANCE;
                answerDialog2.show();
            }
        } catch (JSONException e) {
            // Invalid JSON or a missing "data" field shows no dialog at all.
            e.printStackTrace();
        }
    }

    public BuyQuizResponseHandler(Single it) {
        this.activity = it;
    }
}
