/*
 * Opens an amount dialog for the profile screen. It inflates dialog_addball into an AlertDialog,
 * finds the submit card through ApiUtils.findViewInWindow and three preset cards directly, and
 * gives each preset its own listener holding the fragment and the price field. Submit gets
 * AmountSubmitClick together with the dialog so it can close it.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.util.ApiUtils;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;
import android.graphics.Color;

public final class AddBallClick implements View.OnClickListener {
	public final ProfileFragment owner;

	public AddBallClick(ProfileFragment profile) {
		this.owner = profile;
	}

	@Override
	public final void onClick(View view) {
		// The fragment must be attached, since getActivity() supplies both the builder context and
		// the inflater.
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
		View dialogView = owner.getActivity().getLayoutInflater().inflate(R.layout.dialog_addball, null);
		builder.setView(dialogView);
		// The dialog is created before any view lookup because findViewInWindow takes its window.
		AlertDialog dialog = builder.create();
		ElasticCardView submitButton = (ElasticCardView) ApiUtils.findViewInWindow(Color.TRANSPARENT, dialog.getWindow(), dialogView,
				R.id.dialog_addball_submit);
		ElasticCardView button10 = (ElasticCardView) dialogView.findViewById(R.id.dialog_addball_10);
		ElasticCardView button20 = (ElasticCardView) dialogView.findViewById(R.id.dialog_addball_20);
		ElasticCardView button50 = (ElasticCardView) dialogView.findViewById(R.id.dialog_addball_50);
		EditText priceInput = (EditText) dialogView.findViewById(R.id.dialog_addball_price);
		button10.setOnClickListener(new LowAmountClickListener(owner, priceInput));
		button20.setOnClickListener(new HighAmountClickListener(owner, priceInput));
		button50.setOnClickListener(new AmountClickListener(owner, priceInput));
		// AmountSubmitClick dismisses this dialog itself once a non-empty amount is submitted.
		submitButton.setOnClickListener(new AmountSubmitClick(owner, priceInput, dialog));
		dialog.show();
	}
}
