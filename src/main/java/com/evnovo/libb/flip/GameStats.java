/*
 * Creates one SoundManager, loads the win and loss sounds under the GuessRecorder codes WON and
 * LOST, and then gives that manager to the recorder. This way record(outcome) plays the matching
 * sound.
 */
package com.evnovo.libb.flip;

import android.app.Activity;

import com.evnovo.csn.sound.SoundManager;
import com.evnovo.libb.RawIds;

/**
 * The double-up's sounds and the record of its guesses.
 */
public final class GameStats {

	public final SoundManager sound = new SoundManager();

	public final GuessRecorder recorder;

	public GameStats(Activity activity) {
		sound.init(activity);
		sound.loadSound(GuessRecorder.WON, RawIds.card_win);
		sound.loadSound(GuessRecorder.LOST, RawIds.card_loose);

		recorder = new GuessRecorder(sound);
	}
}
