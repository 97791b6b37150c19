/*
 * Takes a quiz_result in its constructor without storing it, and its click handler performs no
 * action.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

public class QuizResultClickListener implements View.OnClickListener {
    public QuizResultClickListener(quiz_result result) {
    }

    @Override
    public void onClick(View view) {
    }
}
