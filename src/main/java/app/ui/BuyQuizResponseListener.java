package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUtils;
import com.android.volley.Response;

public final class BuyQuizResponseListener implements Response.Listener {
    public final QuizFragment owner;

    public BuyQuizResponseListener(QuizFragment owner) {
        this.owner = owner;
    }

    @Override public final void onResponse(Object response) {
        QuizFragment owner = this.owner;
        String body = (String) response;
        Objects.requireNonNull(owner);
        Log.e("buy_quiz", body + "-");
        try {
            JSONObject root = new JSONObject(body);
            // Only a res equal to the string "1" counts as success. Any other value shows "data"
            // as the failure message.
            if (root.getString("res").equals("1")) {
                c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(owner.getActivity(), 2);
                dialog.l = "انجام شد";
                // j may be null, so its text is set only when j exists; l is always set.
                TextView title = dialog.j;
                if (title != null) {
                    title.setText("انجام شد");
                }
                dialog.e("آزمون با موفقیت خریداری شد");
                dialog.q = "بستن";
                Button button = dialog.B;
                if (button != null) {
                    button.setText("بستن");
                }
                dialog.G = DismissDialogListener.INSTANCE;
                dialog.show();
                // Reloads the quizzes after the dialog is shown so that the purchase appears in
                // the list.
                owner.loadQuizzes();
            } else {
                c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(owner.getActivity(), 1);
                dialog.l = "خرید ناموفق";
                TextView title = dialog.j;
                if (title != null) {
                    title.setText("خرید ناموفق");
                }
                // A missing "res" or "data" key throws here and falls through to the system-error
                // dialog below.
                dialog.e(root.getString("data"));
                dialog.q = "بستن";
                Button button = dialog.B;
                if (button != null) {
                    button.setText("بستن");
                }
                dialog.G = CloseDialogListener.INSTANCE;
                dialog.show();
            }
        } catch (JSONException e) {
            c.j.a.a.a.a.e_2 dialog = new c.j.a.a.a.a.e_2(owner.getActivity(), 1);
            dialog.l = "خرید ناموفق";
            TextView title = dialog.j;
            if (title != null) {
                title.setText("خرید ناموفق");
            }
            dialog.e(ApiUtils.newBuilder("بروز خطای سیستمی\n").append(e.toString()).toString());
            dialog.q = "بستن";
            Button button = dialog.B;
            if (button != null) {
                button.setText("بستن");
            }
            dialog.G = DialogDismissAction.INSTANCE;
            dialog.show();
        }
    }
}
