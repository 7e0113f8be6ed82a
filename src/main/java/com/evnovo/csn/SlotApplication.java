/*
 * Process-wide setup: when the application starts it creates one SoundManager in a static field
 * and preloads fifteen sounds under the ids 1 to 15. Other classes play sounds by these ids, for
 * example 3 for a reel stop in SlotController.onReelStopped, so an id changed here must be changed
 * at each call that uses it.
 */
package com.evnovo.csn;

import android.app.Application;

import com.evnovo.csn.sound.SoundManager;

public class SlotApplication extends Application {
    public static SoundManager soundManager;

    @Override
    public void onCreate() {
        // Application.onCreate runs before any activity is created, so SlotController can use this
        // static field in its constructor.
        soundManager = new SoundManager();
        soundManager.init(getBaseContext());

        soundManager.loadSound(1, R.raw.short_tone2);
        soundManager.loadSound(2, R.raw.pull_handle);    // handle pull
        soundManager.loadSound(3, R.raw.rstop_48000);    // reel stop
        soundManager.loadSound(4, R.raw.wining);        // wining sound
        soundManager.loadSound(5, R.raw.bet);            // bet button

        soundManager.loadSound(8, R.raw.payout_small1);    // Cash in short
        soundManager.loadSound(7, R.raw.payout_large);    // Cash in long

        soundManager.loadSound(6, R.raw.jackpot);        // jackpot

        soundManager.loadSound(9, R.raw.card_guess);     // Card guess game
        soundManager.loadSound(10, R.raw.card_win);
        soundManager.loadSound(11, R.raw.card_loose);

        soundManager.loadSound(12, R.raw.loop_2);        // Loop

        soundManager.loadSound(13, R.raw.beep);
        soundManager.loadSound(14, R.raw.deal4);        // Deal card

        soundManager.loadSound(15, R.raw.small_win);    // Small win
    }

}
