/*
 * A background thread advances every jackpot pool in 50 ms steps. Each pass adds 50 to a pool's
 * counter; when the counter reaches the interval it resets, the value rises by one and the
 * zero-padded text is rebuilt. Every 1000 ms of counted time the current time and pool values are
 * written to the owner's shared preferences, which JackpotManager reads back on start. Setting
 * stopped ends the loop.
 */
package com.evnovo.csn.jackpot;

import android.content.SharedPreferences;

final class JackpotTicker extends Thread {

	final JackpotManager owner;
	
	boolean stopped = false;
	
	int elapsed = 0;

	JackpotTicker(JackpotManager owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		while (!stopped) {
			elapsed += 50;
			
			JackpotPool pool;
			for(int i=0; i<owner.pools.length; i++) {
				pool = owner.pools[i];
				pool.counter += 50;
				if (pool.counter >= pool.interval) {
					pool.counter = 0;
					pool.value++;
					
					// left-pad the value with zeros to seven digits
					String small = String.valueOf(pool.value);
					StringBuilder str = new StringBuilder("0000000");
				    int c = str.length();
				    // Digits are copied from the right, e.g. value 36001 gives 0036001.
				    for(int k = small.length()-1; k >= 0 && c >=0; k--)
				        str.setCharAt(--c, small.charAt(k));
				    pool.text = str.toString();
				}
			}
			
			if (elapsed % 1000 == 0) {
				// save the state of the pools every second
				SharedPreferences prefs = owner.controller.prefs;
				long nowms = System.currentTimeMillis();
				SharedPreferences.Editor e = prefs.edit();
				e.putLong("KEY_LTS", nowms);
				e.putInt("KEY_JP_1", owner.pools[0].value);
				e.putInt("KEY_JP_2", owner.pools[1].value);
				e.putInt("KEY_JP_3", owner.pools[2].value);
				e.putInt("KEY_JP_4", 0);
				e.putInt("KEY_JP_5", 0);
				e.commit();
			}
			
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) { }
		}
	}
	
}
