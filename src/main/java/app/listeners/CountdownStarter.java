/*
 * Closes the quiz's progress dialog. Then, only when the JSON has a quiz_time key and the minute
 * count is non-zero, it schedules a CountdownTask on the quiz timer.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONObject;

public final class CountdownStarter implements Runnable {
	public final JSONObject json;
	public final int quizMinutes;
	public final Quiz quiz;

	public CountdownStarter(Quiz quizInstance,
							JSONObject jsonObject,
							int quizMinutes) {
		this.quiz = quizInstance;
		this.json = jsonObject;
		this.quizMinutes = quizMinutes;
	}

	@Override
	public final void run() {
		// Any failure while dismissing is swallowed, so the countdown step below still runs.
		try {
			quiz.progressDialog.dismiss();
		} catch (Exception ignored) {
		}
		if (json.has("quiz_time") && quizMinutes != 0) {
			// the quiz time is given in minutes, the countdown ticks every second
			int[] remaining = {quizMinutes};
			remaining[0] *= 60;
			quiz.timer.schedule(new CountdownTask(quiz, remaining), 1000L, 1000L);
		}
	}
}
