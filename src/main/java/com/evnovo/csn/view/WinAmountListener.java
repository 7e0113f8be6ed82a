/*
 * Receives the double-up result: the two amounts are summed into the game's winnings and added to
 * the credit amount, and the current screen is shown again.
 */
package com.evnovo.csn.view;

import com.evnovo.libb.flip.CashOutListener;
import com.evnovo.sm.Credits;

final class WinAmountListener implements CashOutListener {

	final SlotsView2 owner;
	
	WinAmountListener(SlotsView2 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCashOut(int slot1, int slot2) {
		int winnings = slot1 + slot2;
		owner.gameController.game.winnings = winnings;
		Credits credits = owner.gameController.credit;
		credits.amount += winnings;
		owner.gameController.activity.showCurrentScreen();
	}
}
