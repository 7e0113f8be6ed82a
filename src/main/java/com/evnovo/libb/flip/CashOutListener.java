/*
 * A one-method callback; implementers receive both amounts in a single call.
 */
package com.evnovo.libb.flip;

/**
 * Told when the player leaves the double-up with Back: the win still in play and the banked part.
 */
public interface CashOutListener {
	void onCashOut(int win, int banked);
}
