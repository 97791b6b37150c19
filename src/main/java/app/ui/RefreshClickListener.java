/*
 * Click handler that calls loadQuizzes on the fragment it was built with each time the view is
 * clicked.
 */
package app.ui;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public RefreshClickListener(QuizFragment quizFragment) {
        this.fragment = quizFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadQuizzes();
    }
}
