/*
 * Takes the wheel's stopped result, stores it as the game's winnings, adds it to credit and plays
 * a sound, then posts WheelStopThread to the UI thread to save and refresh.
 */
package com.evnovo.csn.bonus;

import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.view.WheelListener;

final class WheelStopListener implements WheelListener {

    final SpinBonus owner;

    WheelStopListener(SpinBonus owner) {
        this.owner = owner;
    }

    @Override
    public final void onWheelStopped(int win) {
        owner.controller.game.winnings = win;
        owner.controller.credit.amount = owner.controller.credit.amount + owner.controller.game.winnings;
        SlotApplication.soundManager.playSound(8);

        System.out.println("onWheelStop, win: " + win);

        owner.controller.activity.runOnUiThread(new WheelStopThread(this));

    }

}
