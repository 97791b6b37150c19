/*
 * Timer task that posts its runnable to a Handler on each run. Work scheduled by a java.util.Timer
 * then runs on the handler's thread, not the timer's.
 */
package app.ui;

import android.os.Handler;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import java.util.TimerTask;

public class PostRunnableTimerTask extends TimerTask {
    
    public final Handler handler;
    public final Runnable task;
    
    public PostRunnableTimerTask(final Tab_home tab_home, final Handler handler, final Runnable task) {
        this.handler = handler;
        this.task = task;
    }
    
    @Override
    public void run() {
        this.handler.post(this.task);
    }
}
