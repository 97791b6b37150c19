/*
 * Parses the question-list reply for the Quiz activity. When the reply says the user has paid, it
 * fills the header title and question count and saves the raw question array in shared preferences
 * under "tmpres". It then builds the RecyclerView with a QuestionAdapter over that array and, half
 * a second later, posts a CountdownStarter with the quiz details and time. Otherwise it shows a
 * toast and closes the activity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizQuestionsCallback implements com.android.volley.Response.Listener {
    public final Quiz quiz;

    public QuizQuestionsCallback(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void onResponse(final Object object) {
        final String response = (String) object;
        Log.e("show_questions_of_quiz", response + "-");
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "has_paid" key throws and lands in the catch, so the activity is neither
            // filled nor finished.
            if (jsonObject.getBoolean("has_paid")) {

                // "quiz" holds a nested object encoded as a string, which is why it is parsed a
                // second time.
                JSONObject quizDetails = new JSONObject(jsonObject.getString("quiz"));
                quiz.headerTitle.setText(quizDetails.getString("title"));
                // The count is kept as the server's string, for example "20", and updateStatus
                // runs only after it is set.
                quiz.questionCount = jsonObject.getString("data_count");
                quiz.updateStatus();

                SharedPreferences.Editor editor = MainActivity.preferences.edit();
                editor.putString("tmpres", jsonObject.getString("data"));
                // commit() writes synchronously, so the array is stored before the list is built.
                editor.commit();
                int quizMinutes = quizDetails.getInt("quiz_time");
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                quiz.quizList.setLayoutManager(new LinearLayoutManager(quiz, RecyclerView.VERTICAL, false));
                quiz.quizList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                quiz.quizList.setHasFixedSize(true);
                quiz.quizList.setItemViewCacheSize(300);
                quiz.quizList.setDrawingCacheEnabled(true);
                quiz.quizList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                quiz.quizList.setAdapter(quiz.new QuestionAdapter(jsonArray));
                // The delayed start is posted only after the adapter is set. quiz_time, for
                // example 30, is passed on exactly as read.
                quiz.quizList.postDelayed(new CountdownStarter(quiz, quizDetails, quizMinutes), 500);
            } else {
                Toast.makeText(quiz.getApplicationContext(), "مجوز دسترسی به این آزمون وجود ندارد", Toast.LENGTH_LONG).show();
                quiz.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
