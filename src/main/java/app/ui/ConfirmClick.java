/*
 * Sweet dialog confirm handler that closes the dialog first, then starts payment on the
 * PaymentAction's fragment with the amount text captured at construction.
 */
package app.ui;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmClick implements SweetAlertDialog.OnSweetClickListener {
	public final ProfileFragment.PaymentAction owner;
	public final String text;

	public ConfirmClick(ProfileFragment.PaymentAction paymentAction,
						String paymentAmount) {
		this.owner = paymentAction;
		this.text = paymentAmount;
	}

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismiss();
		owner.fragment.startPayment(text);
	}
}
