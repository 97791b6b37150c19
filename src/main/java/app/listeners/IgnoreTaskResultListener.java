/*
 * Shared completion listener that reads the task's success flag and discards it, swallowing any
 * exception, so completion has no effect.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IgnoreTaskResultListener implements OnCompleteListener {
    public static final IgnoreTaskResultListener INSTANCE = new IgnoreTaskResultListener();

    @Override
    public final void onComplete(Task task) {
        try {
            task.isSuccessful();
        }
        catch (Exception e){

        }
    }
}
