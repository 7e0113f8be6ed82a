/*
 * Counting value between start and end; text stays "0000000" until updateText writes current in
 * plain decimal.
 */
package com.evnovo.libb.spin;

public final class Counter {

	int start;
	int end;

	int current;

	String text = "0000000";

	public Counter(int s, int e) {
		super();
		start = s;
		end = e;
		current = start;
	}

	public final void updateText() {
		text = String.valueOf(current);
	}
}
