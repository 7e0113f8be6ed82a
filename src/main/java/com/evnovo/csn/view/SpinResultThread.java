/*
 * Runs on the UI thread once a spin's result is ready. It saves the credit and refreshes the
 * labels. Then it either starts the next free spin, or restores the game name, shows large wins
 * and re-enables play.
 */
package com.evnovo.csn.view;

final class SpinResultThread extends Thread {
    final SlotsView slots;
    SpinResultThread(SlotsView slots) {
        this.slots = slots;
    }

    @Override
    public final void run() {

        slots.session.saveCredit();

        slots.refreshLabels();

        // While game.freeSpins is positive, one is used up and a free spin follows.
        if (slots.game.freeSpins > 0) {
            slots.game.freeSpins--;
            slots.performSpin(true);
        }
        else {
            slots.nameText.setText(slots.session.game.gameName);

            if (slots.session.game.winnings > 0) {

                // Only wins of 500 or more get the win scene. Smaller wins just appear in the
                // labels.
                if (slots.session.game.winnings >= 500) {
                    SlotsView.showWinScene(slots, slots.session.game.winnings);
                }
            }

            slots.setPlayEnabled(true);
            slots.session.applyGameLogic();
        }
    }
}
