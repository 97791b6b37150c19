package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

public class FinishDialogListener implements c.j.a.a.a.a.e_2.c_2 {
	public final c.j.a.a.a.a.e_2 dialog;
	public final Tab_home fragment;

	public FinishDialogListener(Tab_home tabHome,
								c.j.a.a.a.a.e_2 profileDialog) {
		this.fragment = tabHome;
		this.dialog = profileDialog;
	}

	@Override
	public void a(c.j.a.a.a.a.e_2 clickedDialog) {
		// Closes the stored dialog, not the one that was clicked, then finishes the hosting
		// activity.
		dialog.dismiss();
		fragment.getActivity().finish();
	}
}
