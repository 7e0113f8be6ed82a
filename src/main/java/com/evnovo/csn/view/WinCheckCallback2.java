/*
 * Touch handler on the slot renderer. When the game has a payout, it clears winReady and opens the
 * double-up screen with the current winnings, passing a WinAccumulator to apply the outcome. It
 * returns false in every case.
 */
package com.evnovo.csn.view;

import com.evnovo.csn.StartActivity;
import com.evnovo.sprites.WinCheckListener;

final class WinCheckCallback2 implements WinCheckListener {
    final SlotsView slots;
    WinCheckCallback2(SlotsView slots) {
        this.slots = slots;
    }

    @Override
    public final boolean onTouch() {

        if (slots.session.game.hasPayout()) {

            slots.session.game.winReady = false;

            WinAccumulator cashOutListener = new WinAccumulator(
                    slots);

            StartActivity startActivity = slots.session.activity;
            int amount = slots.session.game.winnings;

            startActivity.startDoubleUp(cashOutListener, amount);
        }
        return false;
    }
}
