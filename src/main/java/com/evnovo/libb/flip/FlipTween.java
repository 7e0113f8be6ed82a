/*
 * Holds the rotation state for a card flip and turns currentAngle into a perspective Matrix about
 * the view's horizontal centre; startAnimation hands this tween to a new TweenThread with the
 * given duration and an interval of 300.
 */
package com.evnovo.libb.flip;

import android.graphics.Matrix;
import android.view.View;

public final class FlipTween{

	public float targetAngle = 360f;
	float startAngle = 0;
	float lastAngle = 0;

	Matrix transformMatrix = new Matrix();

	public float currentAngle = 0;

	boolean active;

	float[] matrixValues = new float[9];

	float tiltOffset = 0;

	float angleDegrees = 0f;

	View view;
	int duration;
	int interval;

	public FlipTween(int dur, View v) {
		view = v;
		duration = dur;
		interval = 300;
	}

	// builds a perspective matrix for the current angle around the view's horizontal center
	void updateMatrix() {
		float centerX = view.getWidth() * 0.5f;
		angleDegrees = currentAngle;
		// At 90 degrees cos is 0 and sin 1, so the x scale is 0, index 6 is 1/576 and index 8 is
		// 1; the later writes to indices 2 and 8 are the ones kept.
		float radians = (float) (Math.PI / 180 * angleDegrees);
		float sin = (float) Math.sin(radians);
		float cos = (float) Math.cos(radians);

		matrixValues[0] = cos;
		matrixValues[1] = 0f;
		matrixValues[2] = -sin;
		matrixValues[2] = 0f;
		matrixValues[4] = 1f;
		matrixValues[6] = sin / 576f;
		matrixValues[8] = cos;
		matrixValues[8] = 1f - cos / 576f;

		// Rebuilt under the transformMatrix lock so code synchronizing on the same object never
		// reads a half-set matrix; the last step lifts it 5 px.
		synchronized (transformMatrix) {
			transformMatrix.setValues(matrixValues);
			transformMatrix.preTranslate(-centerX, 0);
			transformMatrix.postTranslate(centerX, 0);
			transformMatrix.postTranslate(0, -5f);
		}
	}

	public final void startAnimation() {
		TweenThread tweenThread = new TweenThread(this, duration, interval);
		tweenThread.start();
	}
}
