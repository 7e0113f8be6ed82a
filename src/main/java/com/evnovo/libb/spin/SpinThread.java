/*
 * Runs for 600 frames of 50 ms, rebuilding the view's shared matrix each frame. The angle reaches
 * 1200°, three and a third turns. started is set before the first frame. Interrupts only shorten a
 * frame.
 */
package com.evnovo.libb.spin;

/**
 * Turns SpinView's glow as RotateThread turns SpinScene's: 30 s in steps of 50 ms at 2° a step.
 */
final class SpinThread extends Thread {

	final SpinView view;

	SpinThread(SpinView v) {
		view = v;
	}

	@Override
	public final void run() {
		view.started = true;

		float angle = 0;
		for (int duration = 30000; duration > 0; duration -= 50) {
			angle += 2f;

			// The pivot is read from the glow each frame rather than once.
			view.pivotX = view.glow.getWidth() * 0.5f;
			view.pivotY = view.glow.getHeight() * 0.5f;

			// Rotates about the glow's centre, then puts that centre at the middle of the view's
			// width and at half the glow height, as RotateThread does.
			view.matrix.setTranslate(-view.pivotX, -view.pivotY);
			view.matrix.postRotate(angle);
			// With a view width of 400 and a 200-pixel glow, the pivot is (100, 100) and the
			// glow's centre lands at (200, 100).
			view.matrix.postTranslate(view.pivotX + (view.width - view.glow.getWidth()) * 0.5f, view.pivotY);
			view.postInvalidate();

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {}
		}
	}
}
