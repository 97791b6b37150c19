package app.ui;

public final class ConfirmClick implements c.j.a.a.a.a.e_2.c_2 {
	public final ProfileFragment.PaymentAction owner;
	public final String text;

	public ConfirmClick(ProfileFragment.PaymentAction paymentAction,
						String paymentAmount) {
		this.owner = paymentAction;
		this.text = paymentAmount;
	}

	@Override
	public final void a(c.j.a.a.a.a.e_2 dialog) {
		dialog.dismiss();
		owner.fragment.startPayment(text);
	}
}
