/*
 * Dialog click handler that keeps a quiz fragment plus a quiz id and title. When the button is
 * pressed, it asks the fragment to buy that quiz.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ProductDialogAction implements SweetAlertDialog.OnSweetClickListener {
    public final QuizFragment fragment;
    public final String quizId;
    public final String quizTitle;

    public ProductDialogAction(QuizFragment quizFragment, String quizId, String quizTitle) {
        this.fragment = quizFragment;
        this.quizId = quizId;
        this.quizTitle = quizTitle;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        this.fragment.buyQuiz(this.quizId, this.quizTitle);
    }
}
