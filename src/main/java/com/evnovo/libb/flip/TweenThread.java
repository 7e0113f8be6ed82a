/*
 * Writes the tween's currentAngle from this background thread and asks the view to redraw after
 * each step. For example, a duration of 300 and an interval of 30 give 10 steps of a tenth of the
 * remaining angle each. A duration shorter than the interval still makes one full step. An
 * interrupted sleep only shortens that frame.
 */
package com.evnovo.libb.flip;

/**
 * Turns the tween from its current angle to its target angle in equal steps, one every interval
 * ms, over about duration ms (at least one step).
 */
final class TweenThread extends Thread {

	final FlipTween tween;

	int duration;
	int interval;

	TweenThread(FlipTween tween, int duration, int interval) {
		super();
		this.tween = tween;
		this.duration = duration;
		this.interval = interval;
	}

	@Override
	public final void run() {
		int steps = Math.max(1, duration / interval);
		float step = (tween.targetAngle - tween.currentAngle) / steps;

		for (int i = 0; i < steps; i++) {
			tween.currentAngle += step;
			tween.updateMatrix();
			tween.view.postInvalidate();
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {}
		}
	}
}
