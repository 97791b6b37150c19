/*
 * Click handler that asks the QuizFragment to buy the stored quiz id and title, then closes the
 * alert dialog it was built with.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class ConfirmDismissClick implements View.OnClickListener {
	public final String title;
	public final AlertDialog dialog;
	public final QuizFragment fragment;
	public final String id;

	/**
	 * Each argument is stored as given; a null id or title is passed straight through to buyQuiz.
	 */
	public ConfirmDismissClick(QuizFragment quizFragment,
							   String quizId,
							   String quizTitle,
							   AlertDialog alertDialog) {
		this.fragment = quizFragment;
		this.id = quizId;
		this.title = quizTitle;
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		// The purchase is requested before the dialog closes.
		fragment.buyQuiz(id, title);
		dialog.dismiss();
	}
}
