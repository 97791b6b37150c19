package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class ConfirmDismissClick implements View.OnClickListener {
	public final String type;
	public final AlertDialog dialog;
	public final QuizFragment fragment;
	public final String id;

	public ConfirmDismissClick(QuizFragment quizFragment,
							   String quizId,
							   String discountCode,
							   AlertDialog alertDialog) {
		this.fragment = quizFragment;
		this.id = quizId;
		this.type = discountCode;
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		// The purchase is requested before the dialog closes. The type field holds the value
		// passed as discountCode.
		fragment.buyQuiz(id, type);
		dialog.dismiss();
	}
}
