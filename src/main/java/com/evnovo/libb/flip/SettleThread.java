/*
 * Moves the view's shared translateX in eleven frames about 30 ms apart. It then clears running
 * and posts a last redraw, so the view can stop showing the overlay, and only after that calls the
 * listener.
 */
package com.evnovo.libb.flip;

/**
 * Sweeps the shine overlay across the flipped card, then ends the flip and tells the listener
 * that startFlip was given.
 */
final class SettleThread extends Thread {

	final FlipAnimationView view;

	boolean running = true;

	private int steps = 10;
	private long frameDelay = 30;

	SettleThread(FlipAnimationView fav) {
		super();
		view = fav;
	}

	@Override
	public final void run() {
		// The overlay is a quarter of the card wide and starts just left of it.
		float start = -view.width * 0.25f;
		for (int i = 0; i <= steps; i++) {
			// With a width of 100, the start is -25, step 5 is -25 + 125 * 5 / 10 = 37.5, and step
			// 10 is 100, which is just past the right edge.
			view.translateX = start + (view.width - start) * i / steps;
			view.postInvalidate();
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {}
		}

		running = false;
		view.postInvalidate();

		if (view.listener != null) {
			view.listener.onFlipEnd();
		}
	}
}
