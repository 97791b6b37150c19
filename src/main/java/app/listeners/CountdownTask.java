/*
 * Runs once per timer tick and counts the quiz time down. It lowers a shared seconds counter and
 * posts the time as hh:mm:ss to the quiz's time text on the UI thread. When the counter falls
 * below zero, it shows a toast and cancels the quiz timer.
 */
package app.listeners;

import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    /**
     * A one-element array shared with the caller, so each tick's decrement is visible outside this
     * task.
     */
    public final int[] remaining;
    public final Quiz quiz;

    public CountdownTask(Quiz quiz, int[] secondsLeft) {
        this.quiz = quiz;
        this.remaining = secondsLeft;
    }

    // remaining[0] holds the seconds left in the quiz.
    @Override
    public void run() {
        // The decrement comes before the check, so a counter starting at 0 ends on the first tick.
        // A counter starting at N shows N values, the last being 00:00:00.
        remaining[0] = remaining[0] - 1;
        if (this.remaining[0] >= 0) {
            // The timer thread formats the time; the text view is set on the UI thread.
            final String time = String.format("%02d:%02d:%02d", new Object[]{this.remaining[0] / 3600, (this.remaining[0] % 3600) / 60, this.remaining[0] % 60});
            quiz.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CountdownTask.this.quiz.timeText.setText(time);
                }
            });
            return;
        }
        quiz.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CountdownTask.this.quiz.getApplicationContext(), "\u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f", Toast.LENGTH_LONG).show();
            }
        });
        // Runs on the timer thread right after posting the toast, so no further ticks are
        // scheduled.
        this.quiz.timer.cancel();
    }
}
