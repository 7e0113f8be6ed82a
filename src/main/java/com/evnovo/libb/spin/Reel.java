/*
 * A Counter plus a ReelTicker thread, started in the constructor once the Counter exists, that
 * moves the count to end.
 */
package com.evnovo.libb.spin;

import java.util.Random;

public final class Reel {

	Counter counter;

	ReelTicker ticker;

	Random random = new Random();

	int duration = 5000;

	public Reel(int start, int end) {
		counter = new Counter(start, end);

		ticker = new ReelTicker(this);
		ticker.start();
	}
}
