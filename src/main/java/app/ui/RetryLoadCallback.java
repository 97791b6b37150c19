package app.ui;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

/**
 * Retry action for the lesson-load error dialog. It does not dismiss the dialog.
 */
public final class RetryLoadCallback implements c.j.a.a.a.a.e_2.c_2 {
    
    public final Tab_home homeTab;
    
    @Override
    public final void a(final c.j.a.a.a.a.e_2 answerDialog) {
        this.homeTab.loadUserLessons();
    }
    
    public RetryLoadCallback(final Tab_home homeTab) {
        this.homeTab = homeTab;
    }
}
