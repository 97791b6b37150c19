package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for a quiz option: passes the question's four radios and two item ids to
 * Quiz.toggleAnswer.
 */
public final class QuizAnswerClick implements View.OnClickListener {
    public final Quiz.QuestionAdapter holder;
    public final Quiz.QuestionAdapter.QuestionViewHolder viewHolder;
    public final JSONObject leftItem;
    public final JSONObject rightItem;

    public QuizAnswerClick(Quiz.QuestionAdapter holder, Quiz.QuestionAdapter.QuestionViewHolder viewHolder, JSONObject leftItem, JSONObject rightItem) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
    }

    @Override
    public final void onClick(View v) {
        Quiz.QuestionAdapter ada = this.holder;
        Quiz.QuestionAdapter.QuestionViewHolder vh = this.viewHolder;
        JSONObject item1 = this.leftItem;
        JSONObject item = this.rightItem;
        Objects.requireNonNull(ada);
        try {
            // option2Radio goes first and option1Radio second here, the reverse of
            // QuizChoiceClick, so the argument order is what tells the two apart.
            Quiz.toggleAnswer(ada.quiz, vh.option2Radio, vh.option1Radio, vh.option3Radio, vh.option4Radio, item1.getString("id"), item.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
