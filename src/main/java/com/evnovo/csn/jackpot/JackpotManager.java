package com.evnovo.csn.jackpot;

import android.content.SharedPreferences;

import com.evnovo.csn.SlotController;

import java.util.Random;

/**
 * Holds three pools that count upward over time. The constructor restores them from preferences
 * and starts the ticker.
 */
public final class JackpotManager {
	
	SlotController controller;
	
	JackpotPool[] pools;
	JackpotTicker ticker;
	
	Random random = new Random();
	
	public JackpotManager(SlotController controller) {
		this.controller = controller;
		// The arguments are index, start value and milliseconds per increment. The start values
		// are overwritten below.
		JackpotPool pool1 = new JackpotPool(0, 25000, 1200);
		JackpotPool pool2 = new JackpotPool(1, 4000, 1500);
		JackpotPool pool3 = new JackpotPool(2, 50000, 3000);
		pools = new JackpotPool[3];
		pools[0] = pool1;
		pools[1] = pool2;
		pools[2] = pool3;
		
		SharedPreferences prefs = controller.prefs;
		
		long now = System.currentTimeMillis();
		long last = prefs.getLong("KEY_LTS", 0);
		// elapsed is the time in ms since the ticker last saved. With no saved time, last is 0, so
		// elapsed is more than a day and the pools are reseeded.
		long elapsed = now - last;
		
		int value1 = prefs.getInt("KEY_JP_1", 0);
		int value2 = prefs.getInt("KEY_JP_2", 0);
		int value3 = prefs.getInt("KEY_JP_3", 0);
		prefs.getInt("KEY_JP_4", 0);
		prefs.getInt("KEY_JP_5", 0);
		
		final int ONE_DAY = 86400000;
		final int RANDMAX = ONE_DAY;
		
		// Each draw is a random point within one day, in ms.
		int timer1 = random.nextInt(RANDMAX);
		int timer2 = random.nextInt(RANDMAX);
		int timer3 = random.nextInt(RANDMAX);
		random.nextInt(RANDMAX);
		random.nextInt(RANDMAX);
		
		// after more than a day the pools are reseeded from a random point of the day,
		// otherwise they grow by the elapsed time and restart once their random timer ran out
		if (elapsed > ONE_DAY) {
			// seed with day:
			value1 = (ONE_DAY - timer1) / 1200;
			// Example: timer1 = 43,200,000 gives (86,400,000 - 43,200,000) / 1200 = 36000.
			value2 = (ONE_DAY - timer2) / 1500;
			value3 = (ONE_DAY - timer3) / 3000;
		} else {
			// On this branch elapsed is at most one day, which stays below Integer.MAX_VALUE.
			value1 = value1 + ((int)elapsed / 1200);
			value2 = value2 + ((int)elapsed / 1500);
			value3 = value3 + ((int)elapsed / 3000);
			// If the pool's random timer is shorter than the time away, the pool restarts from
			// that timer instead of growing.
			if (timer1 < elapsed) {
				value1 = timer1 / 1200;
			}
			if (timer2 < elapsed) {
				value2 = timer2 / 1500;
			}
			if (timer3 < elapsed) {
				value3 = timer3 / 3000;
			}
		}
		
		pools[0].value = value1;
		pools[1].value = value2;
		pools[2].value = value3;
		
		System.out.println("value1: " + value1);
		System.out.println("value2: " + value2);
		System.out.println("value3: " + value3);

		System.out.println("LAST TIME: " + last);
		System.out.println("elapsed: " + elapsed);
		
		ticker = new JackpotTicker(this);     // start the ticker
		ticker.start();
	}
	
	public final void stop() {
		ticker.stopped = true;
	}
	
}
