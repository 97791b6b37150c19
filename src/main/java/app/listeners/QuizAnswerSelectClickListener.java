/*
 * Handles a tap on one answer option in a quiz question row. It passes the quiz, the row's four
 * option radios, and the option and question ids to Quiz.toggleAnswer.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuizAnswerSelectClickListener 
implements View.OnClickListener {
    
    /**
     * The adapter gives access to the quiz, and the holder supplies the four radios of the tapped
     * row.
     */
    public final Quiz.QuestionAdapter                          quizAdapter;
    public final Quiz.QuestionAdapter.QuestionViewHolder       holder;
    public final JSONObject                                    option;
    public final JSONObject                                    question;
    
    public QuizAnswerSelectClickListener(
            final Quiz.QuestionAdapter quizAdapter,
            final Quiz.QuestionAdapter.QuestionViewHolder holder,
            final JSONObject option,
            final JSONObject question) {
        this.quizAdapter=quizAdapter;
        this.holder=holder;
        this.option=option;
        this.question=question;
    }
    
    @Override
    public final void onClick(
            final View view) {
        try {
            // The radios are passed in the order 4, 2, 3, 1. toggleAnswer's parameters are
            // positional, so this order decides which radio fills which role in that method.
            Quiz.toggleAnswer(
                    quizAdapter.quiz,
                    holder.option4Radio,
                    holder.option2Radio,
                    holder.option3Radio,
                    holder.option1Radio,
                    option.getString("id"),
                    question.getString("id"));
        } catch (JSONException e) {
            // If either object lacks an id, toggleAnswer is never called and this tap changes
            // nothing.
            e.printStackTrace();
        }
    }
    
}
