/*
 * Turns the server's quiz response into the Quiz screen's question list. It parses the body, keeps
 * the raw "data" string in preferences under "tmpres", parses that string as a JSON array and
 * hands it to a QuestionAdapter on quizList. It then posts QuizDismissRunnable for later and calls
 * updateStatus.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.RecyclerView;

public final class QuizLoadListener implements com.android.volley.Response.Listener {
    public final Quiz quiz;

    public QuizLoadListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void onResponse(Object response) {
        Log.e("make_quiz", response + "-");
        try {
            quiz.timeText.setVisibility(View.INVISIBLE);
            JSONObject root = new JSONObject((String) response);
            SharedPreferences.Editor edit = MainActivity.preferences.edit();
            // The "data" value must itself be a JSON array string, because it is parsed a second
            // time below; any parse failure is only printed and leaves the list without an
            // adapter.
            edit.putString("tmpres", root.getString("data"));
            edit.commit();
            JSONArray questions = new JSONArray(root.getString("data"));
            if (questions.length() == 0) {
                Toast.makeText(quiz.getApplicationContext(), "هیچ سوالی یافت نشد", Toast.LENGTH_LONG).show();
                quiz.finish();
            }
            // These view settings are all applied to quizList before the adapter is attached; the
            // cache size of 100 keeps up to that many off-screen rows built.
            quiz.quizList.setLayoutManager(new LinearLayoutManager(quiz, RecyclerView.VERTICAL, false));
            quiz.quizList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            quiz.quizList.setHasFixedSize(true);
            quiz.quizList.setItemViewCacheSize(100);
            quiz.quizList.setDrawingCacheEnabled(true);
            quiz.quizList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            quiz.quizList.setAdapter(quiz.new QuestionAdapter(questions));
            // postDelayed takes milliseconds, so the runnable runs about half a second after the
            // adapter is set.
            quiz.quizList.postDelayed(new QuizDismissRunnable(quiz), 500L);
            quiz.updateStatus();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
