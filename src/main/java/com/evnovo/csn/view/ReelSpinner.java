/*
 * Owns the background SpinThread2 that moves the reels. startSpin gives each reel of the current
 * ReelGame a staggered stop delay and marks it spinning. The thread counts those delays down and
 * reports each stop to the listener.
 */
package com.evnovo.csn.view;

import com.evnovo.csn.SlotController;
import com.evnovo.slots.games.ReelGame;
import com.evnovo.sm.Reel;

public final class ReelSpinner {
	boolean spinning;

	SpinThread2 spinThread;
	ReelGame game;

	SpinListener listener;

	SlotController session;

	/**
	 * The thread starts as soon as the spinner is built and keeps looping until stopSpin is
	 * called.
	 */
	public ReelSpinner(SlotController controller) {
        this.session = controller;
		spinThread = new SpinThread2(this);
		spinThread.start();
	}

	public final void stopSpin() {
		spinThread.stopRequested = true;
	}

	public final void startSpin(SpinListener stopListener) {
		System.out.println("spin spinthread");

		this.game = (ReelGame) session.game;

        Reel[] reels = game.reels;
        int len = game.reels.length;
        int reel_start = 1900;
        int reel_delay = 300;

        int delay;
        Reel rr;

        for (int i=0; i<len; ++i) {
            rr = reels[i];

            delay = i * reel_delay;
            // Reel i stops after 1900 + 300*i ms. With five reels that is 1900, 2200, 2500, 2800
            // and 3100 ms.
            rr.delay = reel_start + delay;
            rr.reset();
            rr.spinning = true;
        }

		spinning = true;
		listener = stopListener;

	}
}
