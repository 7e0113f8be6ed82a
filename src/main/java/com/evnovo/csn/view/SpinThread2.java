/*
 * Reel animation loop started by ReelSpinner, ticking every 50 ms. On each tick it counts down
 * every reel's delay. When a delay reaches zero it stops that reel and notifies the spinner's
 * listener. Otherwise it advances the reel's offset by half of ReelGame.spinSpeed and steps the
 * reel one symbol when the offset reaches a full step. Nothing moves until startSpin has set
 * spinner.game.
 */
package com.evnovo.csn.view;

import com.evnovo.slots.games.ReelGame;
import com.evnovo.sm.Reel;

final class SpinThread2 extends Thread {
    final ReelSpinner spinner;
    volatile boolean stopRequested;
    int elapsed;

    SpinThread2(ReelSpinner spinner) {
        super();
        this.spinner = spinner;
        stopRequested = false;
        elapsed = 0;
    }

    @Override
    public final void run() {

        int increment = 50;

        while (!stopRequested) {

            elapsed += increment;

            // reel spinner 1

            int reelCount;
            Reel rr;

            if (spinner.game != null) {

                reelCount = spinner.game.getReelCount();

                for (int i = 0; i < reelCount; ++i) {

                    rr = spinner.game.reels[i];

                    // The delay is clamped at zero, so the zero-and-spinning check below fires
                    // once per reel per spin.
                    rr.delay -= increment;

                    if (rr.delay < 0) {
                        rr.delay = 0;
                    }

                    if (rr.delay == 0 && rr.spinning) {

                        rr.spinning = false;
                        rr.offset = 0;
                        spinner.listener.onReelStopped(i);
                    }

                    if (rr.spinning) {

                        // drive reels

                        float adv = (int) ReelGame.spinSpeed;

                        rr.offset += adv * 0.5f;

                        if (rr.offset >= adv) {
                            rr.advance(1);
                            rr.offset = 0;
                        }
                    }
                }

                // The spinner's spinning flag drops only after the game reports it has stopped
                // rolling.
                if (spinner.spinning && !spinner.game.isRolling()) {
                    spinner.spinning = false;
                }
            }

            try {
                Thread.sleep(increment);
            }
            catch (InterruptedException e) {}
        }

    }

}
