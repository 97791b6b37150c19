package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import c.j.a.a.a.a.e_2;

/**
 * Closes the dialog first, then reloads the part info on the Single screen.
 */
public final class SingleDismissListener 
implements e_2.c_2 {
    
    public final Single screen;
    
    public SingleDismissListener(
            final Single screen) {
        this.screen=screen;
    }
    
    @Override
    public final void a(
            final e_2 dialog) {
        dialog.dismiss();
        screen.loadPartInfo();
    }
    
}
