/*
 * Cycles the bet on each tap of the bet button: between hands it rises by one and wraps back to 1,
 * and both labels are refreshed from state every time.
 */
package com.evnovo.csn.game;

import android.view.View;

import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.poker.PokerVariant;

final class BetListener implements View.OnClickListener {

	final GameView view;

	BetListener(GameView view) {
		this.view = view;
	}

	public void onClick(View arg0) {

		SlotApplication.soundManager.playSound(5);

		int bet = Integer.parseInt(view.betText.getText().toString());

		GameState state = view.state;
		if (state.drawPhase) {
			int credit = state.controller.credit.amount;
			// The cap is the smaller of the variant count and the credit; e.g. with cap 3, a bet
			// of 2 becomes 3 and a bet of 3 wraps to 1.
			if (bet < Math.min(PokerVariant.getVariantCount(), credit)) {
				state.bet++;
			} else {
				state.bet = 1;
			}
		}

		view.betText.setText(String.valueOf(view.state.bet));
		view.creditText.setText(String.valueOf(view.controller.credit.amount));
	}
}
