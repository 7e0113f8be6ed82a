/*
 * Background thread that waits view.flipDelay ms, grows view.scale in 50 ms frames with redraws,
 * then fits the card to the view width, shows targetFrame as the idle frame and starts a
 * SettleThread.
 */
package com.evnovo.libb.flip;

final class FlipAnimThread extends Thread {

	final FlipAnimationView view;

	boolean animating = false;

	float scaleLimit = 2f;
	private long frameDelay = 50;

	FlipAnimThread(FlipAnimationView fav) {
		super();
		view = fav;
	}

	@Override
	public final void run() {

		try {
			Thread.sleep(view.flipDelay);
		} catch (InterruptedException e1) {}

		animating = true;

		long remaining = view.flipDuration;
		view.scale = 0;
		// With startFlip's 300 ms this gives 6 steps, but the loop runs 7 frames (remaining 300
		// down to 0), so scale peaks near 7/6 of scaleLimit.
		float step = scaleLimit / (view.flipDuration / frameDelay);

		while(remaining >= 0) {
			remaining -= frameDelay;
			view.scale += step;
			view.postInvalidate();
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {}
		}

		int cardWidth = view.cardRenderer.cardBitmap.getWidth();
		view.scale = view.width / (float) cardWidth;
		animating = false;

		view.idleFrame = view.targetFrame;
		view.postInvalidate();

		view.settleAnimation = new SettleThread(view);
		view.settleAnimation.start();
	}
}
