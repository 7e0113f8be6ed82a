/*
 * record passes the outcome code straight through as a sound id. This works because GameStats
 * loads the two sounds under these same codes, 2 for WON and 1 for LOST.
 */
package com.evnovo.libb.flip;

import com.evnovo.csn.sound.SoundManager;

/**
 * Records each guess of the double-up with the sound of its outcome.
 */
public final class GuessRecorder {

	public static final int LOST = 1;
	public static final int WON = 2;

	final SoundManager sound;

	GuessRecorder(SoundManager sound) {
		this.sound = sound;
	}

	/**
	 * WON or LOST, as ResultThread reports them.
	 */
	public final void record(int outcome) {
		sound.playSound(outcome);
	}
}
