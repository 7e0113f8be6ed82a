/*
 * Draws the cards played so far in a row, each scaled to the view height, followed by one card at
 * frame 100; ResultThread appends card values and requests the redraw.
 */
package com.evnovo.libb.flip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.evnovo.cards.CardRenderer;

import java.util.ArrayList;

public final class HistoryView extends View {

	ArrayList<Integer> history = new ArrayList<Integer>();

	CardRenderer cardRenderer;

	Matrix matrix = new Matrix();

	float viewWidth;
	float viewHeight;

	public HistoryView(Context context, CardRenderer cr) {
		super(context);
		cardRenderer = cr;
	}

	@Override
	protected final void onDraw(Canvas canvas) {

		float scale = viewHeight / (float) cardRenderer.cardBitmap.getHeight();

		// The translation comes before postScale, so offsets shrink too: height 100 with a 200 px
		// card gives scale 0.5 and step 60, which places the second card 30 px to the right.
		float step = viewHeight * 0.6f;
		float offsetX = 0;
		for(int i = 0; i < history.size(); i++) {
			matrix.setTranslate(offsetX, 0);
			matrix.postScale(scale, scale);

			int index = history.get(i);
			cardRenderer.drawCard(index, matrix, canvas);

			offsetX += step;
		}

		matrix.setTranslate(offsetX, 0);
		matrix.postScale(scale, scale);
		cardRenderer.drawCard(100, matrix, canvas);
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;

		super.onSizeChanged(w, h, oldw, oldh);
	}
}
