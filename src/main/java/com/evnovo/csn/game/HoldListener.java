/*
 * Toggles the hold flag and button style for one card position when tapped.
 */
package com.evnovo.csn.game;

import android.view.View;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotApplication;

final class HoldListener implements View.OnClickListener {

	final GameView view;

	int index;

	public HoldListener(GameView view, int index) {
		this.view = view;
		this.index = index;
	}

	public final void onClick(View arg0) {
		// Holds change only while a dealt hand awaits its draw, when drawPhase is false; taps at
		// any other time are ignored without a sound.
		if (!view.state.drawPhase) {

			SlotApplication.soundManager.playSound(13);
			view.held[index] = !view.held[index];

			if (view.held[index]) {
				view.holdButtons[index]
						.setBackgroundResource(R.drawable.btn_red_pressed);
				view.holdButtons[index].setText("HELD");
			} else {
				view.holdButtons[index].setBackgroundResource(R.drawable.btn_red);
				view.holdButtons[index].setText("HOLD");
			}

		}
	}
}
