/*
 * Click handler for one quiz row of QuizFragment's adapter. It starts the Quiz activity with the
 * row's id and title, plus the fixed extras flag "jame" and count "null".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;


import org.json.JSONException;
import org.json.JSONObject;

public final class QuizOpenClickListener implements View.OnClickListener {
    public final QuizFragment.QuizAdapter holder;
    public final JSONObject item;

    public QuizOpenClickListener(QuizFragment.QuizAdapter holder, JSONObject item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public final void onClick(View view) {
        // A row missing "id" or "title" makes getString throw before startActivity, so the click
        // only prints the stack trace.
        try {
            Intent intent = new Intent(holder.quizFragment.getActivity(), Quiz.class);
            intent.putExtra("qid", item.getString("id"));
            intent.putExtra("flag", "jame");
            intent.putExtra("qtitle", item.getString("title"));
            intent.putExtra("count", "null");
            holder.quizFragment.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
