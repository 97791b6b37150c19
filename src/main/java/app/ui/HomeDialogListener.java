/*
 * Dialog button handler for the home tab: it closes the clicked dialog, then has Tab_home reload
 * its sliders and then the user's lessons, in that order.
 */
package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class HomeDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final Tab_home homeFragment;

    @Override
    public final void onClick(SweetAlertDialog it) {
        it.dismiss();
        homeFragment.loadSliders();
        homeFragment.loadUserLessons();
    }

    public HomeDialogListener(Tab_home homeFragment) {
        this.homeFragment = homeFragment;
    }
}
