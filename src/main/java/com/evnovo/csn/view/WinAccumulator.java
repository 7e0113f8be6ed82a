/*
 * Receives the double-up outcome. The game's winnings become the cash-out amount plus the preset
 * amount, that sum is added to credit, and the activity returns to its current screen.
 */
package com.evnovo.csn.view;

import com.evnovo.libb.flip.CashOutListener;
import com.evnovo.sm.Credits;

final class WinAccumulator implements CashOutListener {
    final SlotsView slots;
    WinAccumulator(SlotsView slots) {
        this.slots = slots;
    }

    @Override
    public final void onCashOut(int amountFromCashOut, int presetAmount) {

        int winningsTotal = amountFromCashOut + presetAmount;

        slots.session.game.winnings = winningsTotal;
        Credits credits = slots.session.credit;
        credits.amount += winningsTotal;

        slots.session.activity.showCurrentScreen();
    }
}
