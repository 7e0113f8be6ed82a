package com.evnovo.csn.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

/**
 * Wraps one SoundPool. init must run before loadSound or playSound, since both use the pool and
 * map it creates.
 */
public final class SoundManager {

	private Context context;
	private SoundPool pool;
	private HashMap<Integer, Integer> soundIds;
	private AudioManager audioManager;

	private boolean enabled;

	/**
	 * Does nothing until setEnabled(true), as enabled starts false. An id never passed to
	 * loadSound throws NullPointerException when its null map value is unboxed.
	 */
	public void playSound(int id) {
		if (!enabled) {
			return;
		}
		
		float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		pool.play(soundIds.get(id), volume, volume, 1, 0, 1);
	}

	/**
	 * 
	 * @param id
	 *            The key under which the loaded sound is stored
	 * @param res
	 *            The resource id of the sound file
	 */
	public void loadSound(int id, int res) {
		// Stores the pool's sample id under the caller's key. Loading the same key again replaces
		// the earlier mapping.
		soundIds.put(id, pool.load(context, res, 1));
	}

	/**
	 * Initializes the sound pool with up to 10 simultaneous streams.
	 * 
	 * @param c
	 *            The context of the initialization
	 */
	public void init(Context c) {
		context = c;

		int numStreams = 10;

		// SoundPool.Builder exists only from API 21. Older devices use the constructor on the
		// music stream.
		if (Build.VERSION.SDK_INT >= 21) {
			SoundPool.Builder poolBuilder = new SoundPool.Builder();
			poolBuilder.setMaxStreams(numStreams);

			pool = poolBuilder.build();
		} else {
			pool = new SoundPool(numStreams, AudioManager.STREAM_MUSIC, 0);
		}

		soundIds = new HashMap<Integer, Integer>();
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}
}
