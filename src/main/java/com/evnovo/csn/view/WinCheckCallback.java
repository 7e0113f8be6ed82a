/*
 * Touch hook that, when the game has a payout, clears winReady and starts the double-up with the
 * current winnings, passing a WinAmountListener for the result. It always returns false.
 */
package com.evnovo.csn.view;

import com.evnovo.sprites.WinCheckListener;

final class WinCheckCallback implements WinCheckListener {

	final SlotsView2 owner;
	
	WinCheckCallback(SlotsView2 owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouch() {
		if (owner.gameController.game.hasPayout()) {
			owner.gameController.game.winReady = false;
			
			WinAmountListener listener = new WinAmountListener(owner);
			owner.gameController.activity.startDoubleUp(listener, owner.gameController.game.winnings);
		}
		return false;
	}
}
