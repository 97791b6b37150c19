/*
 * Confirm handler on a quiz_result screen. It closes the dialog and gives resultList a new
 * ReviewAdapter over resultArray. Then it shows makePdfCard and hides endSelectCard, so one card
 * replaces the other.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class QuizResultAdapterDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final quiz_result result;

    public QuizResultAdapterDismissListener(quiz_result result) {
        this.result = result;
    }

    @Override
    public void onClick(SweetAlertDialog answerDialog) {
        answerDialog.dismiss();
        result.resultList.setAdapter(result.new ReviewAdapter(result.resultArray));
        result.makePdfCard.setVisibility(View.VISIBLE);
        result.endSelectCard.setVisibility(View.GONE);
    }
}
