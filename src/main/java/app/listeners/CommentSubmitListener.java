/*
 * Reports the outcome of a comment submission. It closes the Single screen's progress dialog, then
 * shows a long toast chosen by whether the JSON reply has a success key. If the reply does not
 * parse, it shows an error toast that carries the exception text.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentSubmitListener implements Response.Listener {

    public final Single single;

    public CommentSubmitListener(Single single) {
        this.single = single;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        try {
            // Any failure while dismissing, such as a missing or detached dialog, is swallowed so
            // the result is still reported.
            single.alertHelper.dialog.dismiss();
        } catch (Exception e) {}
        try {
            Context applicationContext;
            String message;
            // Only the presence of the key decides the branch; its value is never read, so a reply
            // of {"success":false} also takes the first branch.
            if (new JSONObject(s).has("success")) {
                applicationContext = single.getApplicationContext();
                message = "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f \u0648 \u067e\u0633 \u0627\u0632 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f";
            } else {
                applicationContext = single.getApplicationContext();
                message = "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0646\u0638\u0631";
            }
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            Toast.makeText(single.getApplicationContext(),
                    new StringBuilder(" \u0628\u0631\u0648\u0632 \u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0646\u0638\u0631 ")
                    .append(e.toString()).toString(), Toast.LENGTH_LONG).show();
        }
    }
}
