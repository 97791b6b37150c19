/*
 * Checks write-storage permission before starting the screen's storage helper. Without that
 * permission, it requests it with code 3670 and this tap does nothing more.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

public final class StoragePermissionClickListener 
implements View.OnClickListener {
    
    public final Edit_profile screen;
    
    public StoragePermissionClickListener(
            final Edit_profile screen) {
        this.screen=screen;
    }
    
    @Override
    public final void onClick(
            final View view) {
        // go stays true only when permission is already granted.
        boolean go=true;
        if (
                ContextCompat.checkSelfPermission(
                        screen,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    screen,
                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    3670);
            go=false;
            
        }
        if (go) {
            // requestStorage runs only on a tap made after permission is granted. The tap that
            // triggers the prompt never reaches it.
            screen.storageHelper
                    .requestStorage(screen);
        }
    }
    
}
