/*
 * Loads the Single screen's section data from a JSON reply. It sets the section and header texts,
 * then stores the data array, a derived item count and the quiz details in the screen's fields.
 * displayData is called only after all of them are set.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SingleResponseListener2 implements Response.Listener {

    public final Single single;

    public SingleResponseListener2(Single single) {
        this.single = single;
    }

    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        Log.e("user_part", s + "-");
        try {
            JSONObject object = new JSONObject(s);
            single.sectionTitle.setText(object.getString("section_name"));
            single.titleView.setText(object.getString("lesson_name") + " - " + object.getString("subject_name")
                    + "\n\u0645\u062f\u0631\u0633 : " + single.teacherName);
            single.sectionsArray = new JSONArray(object.getString("data"));
            // Arrays longer than one count half their length using integer division, and shorter
            // ones count their full length: 5 items give 2, 1 gives 1, and 0 gives 0.
            single.totalCount = single.sectionsArray.length() > 1 ? single.sectionsArray.length() / 2 : single.sectionsArray.length();
            JSONObject quiz = new JSONObject(object.getString("quiz"));
            single.quizId = quiz.getString("id");
            single.quizTitle = quiz.getString("title");
            single.quizPrice = quiz.getString("price");
            single.giftPrice = quiz.getString("gift_price");
            single.earlyPrice = quiz.getString("early_price");
            single.hasPaid = quiz.getBoolean("has_paid");
            single.displayData();
        } catch (JSONException e) {
            // A missing key stops processing at that point, so later fields keep their old values
            // and displayData is not called.
            e.printStackTrace();
        }
    }
}
