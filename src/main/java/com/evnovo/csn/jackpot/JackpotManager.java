package com.evnovo.csn.jackpot;

import android.content.SharedPreferences;

import com.evnovo.csn.SlotController;

import java.util.Random;

/**
 * Holds three pools that count upward over time. The constructor restores them from preferences
 * and starts the ticker.
 */
public final class JackpotManager {
	
	SlotController game;
	
	JackpotPool[] pools;
	JackpotTicker ticker;
	
	Random random = new Random();
	
	public JackpotManager(SlotController game) {
		this.game = game;
		// The arguments are index, start value and milliseconds per increment. The start values
		// are overwritten below.
		JackpotPool j1 = new JackpotPool(0, 25000, 1200);
		JackpotPool j2 = new JackpotPool(1, 4000, 1500);
		JackpotPool j3 = new JackpotPool(2, 50000, 3000);
		pools = new JackpotPool[3];
		pools[0] = j1;
		pools[1] = j2;
		pools[2] = j3;
		
		SharedPreferences prefs = game.prefs;
		
		long nowms = System.currentTimeMillis();
		long last = prefs.getLong("KEY_LTS", 0);
		// ddd is the time in ms since the ticker last saved. With no saved time, last is 0, so ddd
		// is more than a day and the pools are reseeded.
		long ddd = nowms - last;
		
		int rrr1 = prefs.getInt("KEY_JP_1", 0);
		int rrr2 = prefs.getInt("KEY_JP_2", 0);
		int rrr3 = prefs.getInt("KEY_JP_3", 0);
		prefs.getInt("KEY_JP_4", 0);
		prefs.getInt("KEY_JP_5", 0);
		
		final int ONE_DAY = 86400000;
		final int RANDMAX = ONE_DAY;
		
		// Each draw is a random point within one day, in ms.
		int a1 = random.nextInt(RANDMAX);
		int a2 = random.nextInt(RANDMAX);
		int a3 = random.nextInt(RANDMAX);
		random.nextInt(RANDMAX);
		random.nextInt(RANDMAX);
		
		// after more than a day the pools are reseeded from a random point of the day,
		// otherwise they grow by the elapsed time and restart once their random timer ran out
		if (ddd > ONE_DAY) {
			// seed with day:
			rrr1 = (86400000 - a1) / 1200;
			// Example: a1 = 43,200,000 gives (86,400,000 - 43,200,000) / 1200 = 36000.
			rrr2 = (86400000 - a2) / 1500;
			rrr3 = (86400000 - a3) / 3000;
		} else {
			// On this branch ddd is at most one day, which stays below Integer.MAX_VALUE.
			rrr1 = rrr1 + ((int)ddd / 1200);
			rrr2 = rrr2 + ((int)ddd / 1500);
			rrr3 = rrr3 + ((int)ddd / 3000);
			// If the pool's random timer is shorter than the time away, the pool restarts from
			// that timer instead of growing.
			if (a1 < ddd) {
				rrr1 = a1 / 1200;
			}
			if (a2 < ddd) {
				rrr2 = a2 / 1500;
			}
			if (a3 < ddd) {
				rrr3 = a3 / 3000;
			}
		}
		
		pools[0].value = rrr1;
		pools[1].value = rrr2;
		pools[2].value = rrr3;
		
		System.out.println("rrr11: " + rrr1);
		System.out.println("rrr2: " + rrr2);
		System.out.println("rrr3: " + rrr3);

		System.out.println("LAST TIME: " + last);
		System.out.println("ddd: " + ddd);
		
		ticker = new JackpotTicker(this);     // start the ticker
		ticker.start();
	}
	
	public final void stop() {
		ticker.stopped = true;
	}
	
}
