/*
 * Dialog click handler that dismisses the stored dialog rather than the clicked one passed in,
 * then finishes the activity hosting the Tab_home fragment.
 */
package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class FinishDialogListener implements SweetAlertDialog.OnSweetClickListener {
	public final SweetAlertDialog dialog;
	public final Tab_home fragment;

	public FinishDialogListener(Tab_home tabHome,
								SweetAlertDialog profileDialog) {
		this.fragment = tabHome;
		this.dialog = profileDialog;
	}

	@Override
	public void onClick(SweetAlertDialog clickedDialog) {
		dialog.dismiss();
		// getActivity() returns null once the fragment is detached, and this call would then
		// throw.
		fragment.getActivity().finish();
	}
}
