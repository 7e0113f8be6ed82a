/*
 * Draws gold outlines over the paytable: one around the row for a hand rank and, after a payout,
 * one around the bet column. The rectangles are computed from the view's size when a highlight is
 * set, and onDraw paints them while visible is true.
 */
package com.evnovo.csn.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public final class WinHighlightView extends View {
	RectF rowRect;
	RectF winRect;
	Paint paint;

	GameState state;

	Rect bounds;
	int width, height;

	boolean visible = true;

	public WinHighlightView(Context context, GameState g) {
		super(context);
		state = g;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xffff00ff);
		paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Rows start at 18.5% of the height and are 6.3% tall, inset 10% on each side; at 300x400,
	 * rank 2 spans x 30..270 and y 124.4..149.6. Before a size is known, width and height are zero
	 * and the rectangle is empty.
	 */
	private RectF computeRowRect(int rank) {
		float startYP = 0.185f, rowP = 0.063f;
		float startY = startYP * height;
		float diff = rowP * height;

		float marginP = 0.1f;
		float margin = marginP * width;

		float top = startY + diff * rank;
		float bottom = diff + top;

		RectF rect = new RectF(margin, top, width - margin, bottom);

		return rect;
	}

	public void highlightRow(int rank) {
		visible = true;
		rowRect = computeRowRect(rank);
		winRect = null;
	}

	/**
	 * The column for bet b starts at 0.6 + 0.1(b-1) of the width and spans 12% to 88% of the
	 * height; bet 3 gives 0.8w to 0.9w.
	 */
	public void highlightWin(int rank, int bet) {

		String winText = state.evaluator.getHandName(rank);

		System.out.println("WIN TEXT: " + winText);

		System.out.println("WIN RES: " + rank);

		visible = true;

		rowRect = computeRowRect(rank);

		float startXP = 0.6f, columnP = 0.1f;
		float startX = startXP * width;
		float diff = columnP * width;

		float marginP = 0.12f;
		float topMargin = marginP * height, bottomMargin = height - topMargin;

		float left = (bet - 1) * diff + startX;
		float right = left + diff;

		winRect = new RectF(left, topMargin, right, bottomMargin);
		postInvalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;

		bounds = new Rect(0, 0, width, height);

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Nothing is drawn before the first highlight or after a deal sets visible to false.
		if (visible && rowRect != null) {

			paint.setColor(0xfff1b821);
			paint.setStrokeWidth(width * 0.003f);
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			canvas.drawRect(rowRect, paint);

			if (winRect != null) {
				canvas.drawRect(winRect, paint);
			}

			paint.setXfermode(null);
		}
	}
}
