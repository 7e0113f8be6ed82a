/*
 * Draws one card from CardRenderer centred in the view, choosing backFrame while angle is below
 * 270 and frontFrame otherwise.
 */
package com.evnovo.libb.flip;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.evnovo.cards.CardRenderer;

public class FlipView extends View {

	CardRenderer cardRenderer;

	Camera camera = new Camera();

	float offsetX;
	float offsetY;

	int viewWidth;
	int viewHeight;

	private Matrix matrix = new Matrix();
	/**
	 * Private and only initialised here, so at 180 dispatchDraw always draws backFrame.
	 */
	private float angle = 180;

	int backFrame;
	int frontFrame;

	public FlipView(Context context, AttributeSet set) {
		super(context, set);
	}

	public FlipView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if(angle < 270) {
			cardRenderer.drawCard(backFrame, matrix, canvas);
		} else {
			cardRenderer.drawCard(frontFrame, matrix, canvas);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;
		
		backFrame = 100;
		frontFrame = 100;
		
		// Neither constructor sets cardRenderer, so it must be assigned before the first size
		// change. A 300 px view with a 200 px card gives offsetX 50.
		int cardWidth = cardRenderer.cardBitmap.getWidth();
		int cardHeight = cardRenderer.cardBitmap.getHeight();

		offsetX = (viewWidth - cardWidth) / 2f;
		offsetY = (viewHeight - cardHeight) / 2f;

		matrix.setTranslate(offsetX, offsetY);
	}
}
