package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog and rebuilds the result list from resultArray. It then shows the make-pdf card
 * and hides the end-select card.
 */
public class QuizResultAdapterDismissListener implements e_2.c_2 {
    public final quiz_result result;

    public QuizResultAdapterDismissListener(quiz_result result) {
        this.result = result;
    }

    @Override
    public void a(e_2 answerDialog) {
        answerDialog.dismiss();
        result.resultList.setAdapter(result.new ReviewAdapter(result.resultArray));
        result.makePdfCard.setVisibility(View.VISIBLE);
        result.endSelectCard.setVisibility(View.GONE);
    }
}
