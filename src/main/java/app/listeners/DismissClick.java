/*
 * Stateless dialog click handler that only dismisses the clicked dialog, so one shared instance
 * serves every caller.
 */
package app.listeners;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissClick implements SweetAlertDialog.OnSweetClickListener {
	public static final DismissClick instance = new DismissClick();

	@Override
	public final void onClick(SweetAlertDialog dialog) {
		dialog.dismiss();
	}
}
