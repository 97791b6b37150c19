package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records the tapped answer for one question through Quiz.toggleAnswer.
 */
public final class QuizAnswerSelectClickListener 
implements View.OnClickListener {
    
    public final Quiz.QuestionAdapter                          quizAdapter;
    public final Quiz.QuestionAdapter.QuestionViewHolder       holder;
    public final JSONObject                                    question;
    public final JSONObject                                    answer;
    
    public QuizAnswerSelectClickListener(
            final Quiz.QuestionAdapter quizAdapter,
            final Quiz.QuestionAdapter.QuestionViewHolder holder,
            final JSONObject question,
            final JSONObject answer) {
        this.quizAdapter=quizAdapter;
        this.holder=holder;
        this.question=question;
        this.answer=answer;
    }
    
    @Override
    public final void onClick(
            final View view) {
        try {
            // Passes the radios in the order 4, 2, 3, 1, unlike QuizAnswerSubmitClickListener's 3,
            // 2, 1, 4; reordering changes which radio toggleAnswer gets in each position.
            Quiz.toggleAnswer(
                    quizAdapter.quiz,
                    holder.option4Radio,
                    holder.option2Radio,
                    holder.option3Radio,
                    holder.option1Radio,
                    question.getString("id"),
                    answer.getString("id"));
        } catch (JSONException e) {
            // A missing "id" skips the call, so the selection stays unchanged.
            e.printStackTrace();
        }
    }
    
}
