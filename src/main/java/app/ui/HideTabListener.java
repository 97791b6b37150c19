package app.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

public class HideTabListener implements c.g.b.a.g.a_2 {
	public HideTabListener(Tab_home homeTab) {
	}

	@Override
	public void a(c.g.b.a.c_2 status) {
		// The splash view is hidden whatever status arrives.
		MainActivity.splashView.setVisibility(View.GONE);
	}
}
