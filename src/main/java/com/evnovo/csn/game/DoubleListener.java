/*
 * Opens the double-up screen for the last win, passing a listener that credits the outcome; with
 * no win the tap does nothing.
 */
package com.evnovo.csn.game;

import android.view.View;

final class DoubleListener implements View.OnClickListener {

	final GameView view;

	DoubleListener(GameView view) {
		this.view = view;
	}

	public void onClick(View v) {
		boolean canGamble = (view.state.win > 0);
		if (canGamble) {
			GambleWinListener listener = new GambleWinListener(view);
			view.controller.activity.startDoubleUp(listener, view.state.win);
		}
	}
}
