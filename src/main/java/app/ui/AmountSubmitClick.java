/*
 * Submit handler for the amount dialog. Non-empty input closes the dialog and passes the raw text
 * to ProfileFragment.startPayment; empty input keeps the dialog open and shows a toast.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class AmountSubmitClick implements View.OnClickListener {
	public final EditText input;
	public final AlertDialog dialog;
	public final ProfileFragment owner;

	public AmountSubmitClick(ProfileFragment profile,
							EditText amountInput,
							AlertDialog amountDialog) {
		this.owner = profile;
		this.input = amountInput;
		this.dialog = amountDialog;
	}

	@Override
	public final void onClick(View view) {
		// Only emptiness is checked here, so any non-empty text, digits or not, reaches
		// startPayment.
		if (input.getText().toString().length() > 0) {
			dialog.dismiss();
			owner.startPayment(input.getText().toString());
		} else {
			Toast.makeText(owner.getActivity(),
					"لطفا مبلغ را وارد نمایید",
					Toast.LENGTH_LONG).show();
		}
	}
}
