/*
 * Forwards a click to Single.selectOption, passing the screen's option radios in the order 4, 2,
 * 3, 1.
 */
package app.listeners;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class SingleStartClick implements View.OnClickListener {
	public final Single screen;

	public SingleStartClick(Single screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		screen.selectOption(
				screen.option4Radio,
				screen.option2Radio,
				screen.option3Radio,
				screen.option1Radio);
	}
}
