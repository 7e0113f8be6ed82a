/*
 * A one-method callback with no arguments; SettleThread calls it on its own thread, after its last
 * redraw has been posted.
 */
package com.evnovo.libb.flip;

/**
 * Told by FlipAnimationView when a flip and its settle sweep are over.
 */
public interface FlipEndListener {
	void onFlipEnd();
}
