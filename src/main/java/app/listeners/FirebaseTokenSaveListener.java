/*
 * Completion listener for a task that yields a String. On success it logs the string's length
 * under "firebase" and stores the string in MainActivity's shared preferences under a fixed key. A
 * failed task stores nothing, and any exception, such as a result that isn't a String, is
 * swallowed.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FirebaseTokenSaveListener implements OnCompleteListener {
    public static final FirebaseTokenSaveListener INSTANCE = new FirebaseTokenSaveListener();

    @Override
    public final void onComplete(Task task) {
        SharedPreferences preferences = MainActivity.preferences;
        try {
            if (task.isSuccessful()) {
                Log.e("firebase", "--" + ((String) task.getResult()).length());


                android.content.SharedPreferences.Editor editor = MainActivity.preferences.edit();
                editor.putString("hhfy328wgfhg94ywfxcywy3twff83gdgwuifg", ((String) task.getResult()));
                // commit writes synchronously on the calling thread, unlike apply.
                editor.commit();
            }
        }
        catch (Exception e){

        }
    }
}
