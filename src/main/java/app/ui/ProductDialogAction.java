package app.ui;

import c.j.a.a.a.a.e_2;

/**
 * Dialog callback that buys the quiz captured at construction; the dialog argument is not used.
 */
public final class ProductDialogAction implements e_2.c_2 {
    public final QuizFragment fragment;
    public final String quizId;
    public final String quizTitle;

    public ProductDialogAction(QuizFragment quizFragment, String quizId, String quizTitle) {
        this.fragment = quizFragment;
        this.quizId = quizId;
        this.quizTitle = quizTitle;
    }

    @Override
    public final void a(e_2 dialog) {
        this.fragment.buyQuiz(this.quizId, this.quizTitle);
    }
}
