/*
 * Runs one step of a hand per tap, alternating between dealing five fresh cards and redrawing the
 * unheld ones. drawPhase picks the step and is flipped midway, so code after the flip reads true
 * as "just drew" and false as "just dealt". The deal step charges the bet, may apply suggested
 * holds and highlights the dealt hand's row; the draw step pays out, clears holds and enables
 * doubling.
 */
package com.evnovo.csn.game;

import android.view.View;

import com.evnovo.csn.R;
import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.poker.PokerVariant;

final class DealListener implements View.OnClickListener {

	final GameView view;

	DealListener(GameView view) {
		this.view = view;
	}

	public final void onClick(View arg0) {

		view.doubleButton.setEnabled(false);

		if (view.state.drawPhase) {
			int credit = view.controller.credit.amount;
			// Only when starting a deal: a bet above the credit is cut down to the credit, and
			// with no credit the tap does nothing at all.
			if (view.state.bet > credit) {
				if (credit > 0) {
					view.state.bet = credit;
					view.betText.setText(String.valueOf(view.state.bet));
				} else {
					return;
				}
			}
		}

		view.winView.visible = false;
		view.winView.postInvalidate();

		view.state.win = 0;

		SlotApplication.soundManager.playSound(14);

		if (view.state.drawPhase) {
			view.dealButton.setText("DRAW");
			for (int i = 0; i < view.held.length; i++) {
				view.held[i] = false;
				view.holdButtons[i].setText("HOLD");
				view.holdButtons[i].setBackgroundResource(R.drawable.btn_red);
			}
		} else {
			view.dealButton.setText("DEAL");
		}

		view.state.drawPhase = !view.state.drawPhase;

		GameState s = view.state;
		boolean[] held = view.held;

		if (!s.drawPhase) {
			// A new deal frees all ten slots, so cards from the previous hand can come up again.
			for (int i = 0; i < s.deckTaken.length; i++) {
				s.deckTaken[i] = -1;
			}
		}

		// Dealt cards are remembered in slots 5..9, drawn cards in slots 0..4
		boolean duplicate = false;
		int hand = 0, card = -1;
		// Retries until five cards absent from deckTaken are found; a draw needs ten distinct
		// values, so a deckSize below 10 would keep this loop running forever.
		while (hand < 5) {
			card = s.random.nextInt(s.evaluator.deckSize());

			duplicate = false;
			for (int i = 0; i < s.deckTaken.length; i++) {
				if (card == s.deckTaken[i]) {
					duplicate = true;
					break;
				}
			}

			if (!duplicate) {
				// Held positions still use up a fresh card and record it, but keep their old face.
				if (!held[hand]) {
					s.hand[hand] = card;
				}

				if (s.drawPhase) {
					s.deckTaken[hand++] = card;
				} else {
					s.deckTaken[hand + 5] = card;
					hand++;
				}
			}
		}

		view.updateCards(s.hand);
		view.resetCards();

		int wildRank = s.evaluator.getWildRank();
		int wildCards = PokerVariant.countMatching(s.hand, wildRank);
		int res = s.evaluator.evaluate(s.hand, wildCards);

		if (!s.drawPhase) {
			if (s.animate) {
				// With animate on, the evaluator's suggested holds are marked right after the
				// deal.
				int[] hold = s.evaluator.chooseHold(s.hand, res);
				view.restoreHolds(hold);
			}
		} else {
			for (int i = 0; i < held.length; i++) {
				held[i] = false;
				view.holdButtons[i].setText("HOLD");
				view.holdButtons[i].setBackgroundResource(R.drawable.btn_red);
			}
		}

		// A result of 100 gets neither a payout nor a highlight.
		if (res != 100) {

			if (s.drawPhase) {
				// Payout.
				s.win = s.evaluator.getPayout(res) * s.bet;
				view.controller.credit.amount += s.win;
				view.doubleButton.setEnabled(true);
				SlotApplication.soundManager.playSound(15);
				
				view.winView.highlightWin(res, s.bet);

			} else {
				view.winView.highlightRow(res);
			}
		}

		if (!s.drawPhase) {
			// The bet is charged only on the deal step, after the dealt hand is evaluated.
			view.controller.credit.amount -= s.bet;

		}
		view.controller.saveCredit();
		view.creditText.setText(String.valueOf(view.controller.credit.amount));
	}
}
