/*
 * Card view that reveals a new frame with an animation picked by the KEY_ANIMATION_TYPE
 * preference. startFlip launches FlipAnimThread, FlipTween or both; the thread changes scale,
 * idleFrame and settleAnimation here and posts redraws. onDraw paints only for type 0: the zooming
 * targetFrame while animating, otherwise idleFrame fitted to the width, plus a tilted overlay
 * while the settle thread runs.
 */
package com.evnovo.libb.flip;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.View;

import com.evnovo.cards.CardRenderer;

public final class FlipAnimationView extends View {

	CardRenderer cardRenderer;

	Matrix tempMatrix = new Matrix();

	Paint paint;

	Matrix flipMatrix;

	int width;
	int height;

	/**
	 * Frame shown once the flip finishes; showFrame and startFlip both set idleFrame to 100 until
	 * the flip thread copies targetFrame into it.
	 */
	int targetFrame;
	
	int idleFrame;

	public int animationType;

	Bitmap overlayBitmap;

	/**
	 * The overlay as handed in. Each size change scales overlayBitmap from it.
	 */
	private final Bitmap overlaySource;

	FlipAnimThread flipThread;

	SettleThread settleAnimation;

	FlipTween tween;

	FlipEndListener listener;

	Matrix cardMatrix = new Matrix();
	Matrix overlayMatrix = new Matrix();

	float scale;

	long flipDelay = 2000;
	long flipDuration = 500;

	float translateX;

	public FlipAnimationView(Context context, CardRenderer cr, Bitmap overlay) {
		super(context);

		cardRenderer = cr;
		overlayBitmap = overlay;
		overlaySource = overlay;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		animationType = prefs.getInt("KEY_ANIMATION_TYPE", 0);
	}
	
	public final void showFrame(int id) {
		targetFrame = id;
		idleFrame = 100;
	}

	/**
	 * delay becomes the flip thread's initial wait and the tween's duration; type 0 uses a smaller
	 * scaleLimit of 1.1, and an animationType outside 0 to 3 starts nothing.
	 */
	public final void startFlip(int delay, FlipEndListener listener) {
		this.listener = listener;

		idleFrame = 100;
		postInvalidate();

		flipDelay = delay;
		flipDuration = 300;

		if(animationType == 1) {
			flipThread = new FlipAnimThread(this);
			flipThread.start();

			tween = new FlipTween(delay, this);
			tween.startAnimation();
		}

		if(animationType == 2) {
			flipThread = new FlipAnimThread(this);
			flipThread.start();
		}

		if(animationType == 3) {
			tween = new FlipTween(delay, this);
			tween.targetAngle = 180;
			tween.startAnimation();
		}
		
		if(animationType == 0) {
			flipThread = new FlipAnimThread(this);
			flipThread.scaleLimit = 1.1f;
			flipThread.start();
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if(animationType == 0) {
			if(flipThread != null && flipThread.animating) {
	
				// Inverse zoom about the centre: with width 200 and scale 0.5, offsetX is 50 and x
				// maps to 2x - 50; at scale 1 the matrix is the identity.
				float cx = width * scale;
				float cy = height * scale;
	
				float offsetX = (width - cx) * 0.5f;
				float offsetY = (height - cy) * 0.5f;
	
				cardMatrix.setTranslate(-offsetX, -offsetY);
				cardMatrix.preScale(1 / scale, 1 / scale);
	
				canvas.setMatrix(cardMatrix);
	
				cardRenderer.drawFrame(targetFrame, canvas);
			} else {
				int cardWidth = cardRenderer.cardBitmap.getWidth();
	
				// Fits the card bitmap to the view width, e.g. a 150 px view and a 100 px card
				// give scale 1.5.
				scale = width / (float) cardWidth;
				cardMatrix.setScale(scale, scale);
				canvas.setMatrix(cardMatrix);
				
				cardRenderer.drawFrame(idleFrame, canvas);
			}
	
			if(settleAnimation != null && settleAnimation.running) {
				// Raised by half the view height, then turned 10 degrees about the origin;
				// translateX is not written anywhere in this class.
				overlayMatrix.setTranslate(translateX, -height * 0.5f);
				overlayMatrix.postRotate(10);
				canvas.drawBitmap(overlayBitmap, overlayMatrix, null);
			}
		}
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
		
		float middleX = width * 0.5f;

		// With angle π, sin is about 0 and cos is -1, so MSCALE_X mirrors x and MPERSP_2 ends as 1
		// + 1/576; MTRANS_X ends as 0 because its later write stands. The shifts by -middleX and
		// +middleX put the mirror line at the view's centre.
		float angle = (float) Math.PI;
		float sin = (float) Math.sin(angle);
		float cos = (float) Math.cos(angle);

		int distance = 576;

		float[] vals = new float[9];
		vals[Matrix.MSCALE_X] = cos;
		vals[Matrix.MSKEW_X] = 0f;
		vals[Matrix.MTRANS_X] = -sin;
		vals[Matrix.MTRANS_X] = 0f;
		vals[Matrix.MSCALE_Y] = 1f;
		vals[Matrix.MPERSP_0] = sin / distance;
		vals[Matrix.MPERSP_2] = cos;
		vals[Matrix.MPERSP_2] = 1 - cos / distance;

		Matrix matrix = new Matrix();
		matrix.setValues(vals);
		matrix.preTranslate(-middleX, 0);
		matrix.postTranslate(middleX, 0);

		flipMatrix = matrix;

		paint = new Paint();
		paint.setAntiAlias(true);

		// Scaled from the overlay handed in on every size change, to a quarter of the width and
		// twice the height.
		overlayBitmap = Bitmap.createScaledBitmap(overlaySource, width / 4, height * 2, true);

		super.onSizeChanged(w, h, oldw, oldh);
	}
}
