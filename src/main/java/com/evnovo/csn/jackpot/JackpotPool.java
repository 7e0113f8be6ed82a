/*
 * One jackpot's state: value, ms per increment, ms counted so far and padded display text.
 */
package com.evnovo.csn.jackpot;

public final class JackpotPool {

	int index;
	int value;
	int interval;
	int counter;
	
	String text = "0000000";
	
	public JackpotPool(int index, int value, int interval) {
		this.interval = interval;
		this.value = value;
		this.index = index;
	}
}
