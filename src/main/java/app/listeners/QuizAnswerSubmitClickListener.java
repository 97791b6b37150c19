/*
 * Reacts to a tap on a quiz answer option by calling Quiz.toggleAnswer with the quiz, the row's
 * four radios, and the chosen option and question ids. It differs from
 * QuizAnswerSelectClickListener only in the order it passes the radios.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuizAnswerSubmitClickListener 
implements View.OnClickListener {
    
    /**
     * The adapter is used only for its quiz, and the holder only for the four option radios of
     * this row.
     */
    public final Quiz.QuestionAdapter                        quizAdapter;
    public final Quiz.QuestionAdapter.QuestionViewHolder     holder;
    public final JSONObject                                  option;
    public final JSONObject                                  question;
    
    public QuizAnswerSubmitClickListener(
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
    public final void onClick(View view) {
        try {
            // The radios go in the order 3, 2, 1, 4. Because toggleAnswer takes them by position,
            // this order sets which radio it treats as which.
            Quiz.toggleAnswer(
                    quizAdapter.quiz,
                    holder.option3Radio,
                    holder.option2Radio,
                    holder.option1Radio,
                    holder.option4Radio,
                    option.getString("id"),
                    question.getString("id"));
        } catch (JSONException e) {
            // A missing id on the option or the question skips toggleAnswer, so no answer is
            // recorded for this tap.
            e.printStackTrace();
        }
    }
    
}
