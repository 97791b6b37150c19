/*
 * Retry-button listener for the lessons error dialog. Each click calls the home tab's
 * loadUserLessons again and does not dismiss the dialog.
 */
package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public final class RetryLoadCallback implements SweetAlertDialog.OnSweetClickListener {
    
    public final Tab_home homeTab;
    
    @Override
    public final void onClick(final SweetAlertDialog answerDialog) {
        this.homeTab.loadUserLessons();
    }
    
    public RetryLoadCallback(final Tab_home homeTab) {
        this.homeTab = homeTab;
    }
}
