package com.evnovo.csn.view;

/**
 * Runs after a spin: it saves credit and refreshes the labels. If spins remain it uses one and
 * reports the result. Otherwise it shows the win amount only for winnings of at least 500, then
 * applies the game logic.
 */
final class SpinThread extends Thread {

	final SlotsView2 owner;
	
	SpinThread(SlotsView2 owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.gameController.saveCredit();
		owner.refreshLabels();
		if (owner.game.freeSpins > 0) {
			owner.game.freeSpins--;
			owner.performSpin(true);
		} else {
			owner.nameView.setText(owner.gameController.game.gameName);
			if (owner.gameController.game.winnings > 0) {
				if (owner.gameController.game.winnings >= 500) {
					SlotsView2.showWinScene(owner, owner.gameController.game.winnings);
				}
			}
			
			owner.setPlayEnabled(true);
			owner.gameController.applyGameLogic();
		}
	}
}
