package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.files;

/**
 * Shared, stateless dialog action that dismisses the dialog it is given.
 */
public final class DismissClick implements c.j.a.a.a.a.e_2.c_2 {
	public static final DismissClick instance = new DismissClick();

	@Override
	public final void a(c.j.a.a.a.a.e_2 dialog) {
		int state = files.ZERO;
		dialog.dismiss();
	}
}
