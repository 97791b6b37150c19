/*
 * Records a tapped option by handing Quiz.toggleAnswer the quiz, the holder's radios in the order
 * 1, 2, 3, 4, and the option and question ids read at click time. If either object lacks "id", the
 * JSONException is printed and nothing is toggled.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;


import org.json.JSONException;
import org.json.JSONObject;

public final class QuizChoiceClick implements View.OnClickListener {
    public final Quiz.QuestionAdapter adapter;
    public final Quiz.QuestionAdapter.QuestionViewHolder viewHolder;
    public final JSONObject option;
    public final JSONObject question;

    public QuizChoiceClick(Quiz.QuestionAdapter adapter, Quiz.QuestionAdapter.QuestionViewHolder viewHolder, JSONObject option, JSONObject question) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.option = option;
        this.question = question;
    }

    @Override
    public final void onClick(View v) {
        try {
            Quiz.toggleAnswer(adapter.quiz, viewHolder.option1Radio, viewHolder.option2Radio, viewHolder.option3Radio, viewHolder.option4Radio, option.getString("id"), question.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
