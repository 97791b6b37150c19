/*
 * Confirm handler that starts the purchase of a quiz again with the id and title it was built
 * with.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class SingleRetryListener implements SweetAlertDialog.OnSweetClickListener {

    public final Single single;
    public final String quizId;
    public final String quizTitle;

    public SingleRetryListener(Single single, String quizId, String quizTitle) {
        this.single = single;
        this.quizId = quizId;
        this.quizTitle = quizTitle;
    }

    @Override
    public final void onClick(SweetAlertDialog answerDialog) {
        // Only buyQuiz is called; the dialog passed in is not dismissed here.
        single.buyQuiz(quizId, quizTitle);
    }
}
