/*
 * Spins a SpinScene's glow: every 50 ms for 30 s it adds speed to angle and rebuilds scene.matrix
 * to turn the glow about its centre, then prints a value derived from the final angle.
 */
package com.evnovo.libb.spin;

final class RotateThread extends Thread {

	final SpinScene scene;

	RotateThread(SpinScene s) {
		scene = s;
	}

	@Override
	public final void run() {
		scene.running = true;

		scene.angle = 0;
		int duration = 30000;
		int interval = 50;

		scene.speed = 2f;
		System.out.println("rotation: " + scene.speed);
		while(duration > 0) {
			scene.angle += scene.speed;

			float px = scene.glow.getWidth() * 0.5f;
			float py = scene.glow.getHeight() * 0.5f;

			scene.matrix.setTranslate(-px, -py);
			scene.matrix.postRotate(scene.angle);

			px += (scene.width - scene.glow.getWidth()) * 0.5f;
			scene.matrix.postTranslate(px, py);

			duration -= interval;

			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {}
		}

		scene.angle %= 360;
		System.out.println("deg: " + String.format("%f", scene.angle));
		
		// 600 steps of 2 give 1200 degrees, which reduces to 120; (360 - 120) / 2 = 120, and 120 %
		// 22 = 10.
		int result = (360 - (int) scene.angle) / (int) scene.speed;
		result %= 22;
		System.out.println("pppppppp: " + result);
		System.out.println("rot: " + scene.speed);
	}
}
