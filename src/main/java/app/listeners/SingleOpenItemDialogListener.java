package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Single;

import c.j.a.a.a.a.e_2;

/**
 * Posts a comment under the given key; unlike the sibling listeners, it leaves the dialog open.
 */
public final class SingleOpenItemDialogListener 
implements e_2.c_2 {
    
    public final Single screen;
    public final String key;
    
    public SingleOpenItemDialogListener(
            final Single screen,
            final String key) {
        this.screen=screen;
        this.key=key;
    }
    
    @Override
    public final void a(
            final e_2 dialog) {
        screen.postComment(key);
    }
    
}
