/*
 * Receives the double-up outcome, disables doubling, stores the sum of both values as the win,
 * adds it to credit and returns to the current screen.
 */
package com.evnovo.csn.game;

import com.evnovo.libb.flip.CashOutListener;

final class GambleWinListener implements CashOutListener {

	final GameView view;

	GambleWinListener(GameView view) {
		this.view = view;
	}

	@Override
	public final void onCashOut(int amount, int result) {
		view.doubleButton.setEnabled(false);

		int total = amount + result;

		view.state.win = total;
		view.controller.credit.amount += total;

		view.controller.activity.showCurrentScreen();
	}
}
