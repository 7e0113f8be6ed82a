/*
 * Click handler for a bonus wheel: it plays two sounds, disables Play on the owner's screen, then
 * starts the wheel spin with the stop listener that will credit the win.
 */
package com.evnovo.csn.bonus;

import android.view.View;

import com.evnovo.csn.SlotApplication;
import com.evnovo.csn.view.WheelView;

final class SpinClickListener implements View.OnClickListener {

    private final WheelView wheel;
    private final WheelStopListener listener;
    final SpinBonus owner;

    SpinClickListener(SpinBonus owner, WheelView wheel, WheelStopListener listener) {
        this.owner = owner;
        this.wheel = wheel;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        SlotApplication.soundManager.playSound(2);
        SlotApplication.soundManager.playSound(12);

        // Play is disabled while the wheel spins. WheelStopThread enables it again
        // after the wheel stops.
        owner.controller.activity.screen.setPlayEnabled(false);
        // The listener comes from SpinBonus, so the stop result reaches that bonus's controller.
        this.wheel.startSpin(this.listener);
    }

}
