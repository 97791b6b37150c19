/*
 * Click handler that calls requestPdf on its quiz_result activity for each click, with no dialog
 * to close and no checks of its own.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

public class QuizResultButtonListener implements View.OnClickListener {
    public final quiz_result result;

    public QuizResultButtonListener(quiz_result result) {
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        result.requestPdf();
    }
}
