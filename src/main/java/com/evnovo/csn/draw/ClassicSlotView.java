/*
 * Draws a five-row payout table for a slot game: three symbol images and two colored payout
 * columns on the left, then four more symbol rows with their own two columns to the right.
 * onSizeChanged fills ten image slots, scales them and derives every size from the height. onDraw
 * reads those fields and switches one shared Paint's color between steps.
 */
package com.evnovo.csn.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.R;

public final class ClassicSlotView extends View
{

	/**
	 * Cell side and row height at 17% of the view height, so the five left rows take 85% of it.
	 */
	float unitSize;
	float firstColumnWidth;
	float secondColumnWidth;
	float thirdColumnWidth;
	float textHeight;
	float textOffset;
	float leftMargin;
	float viewWidth;
	float viewHeight;
	float cornerX;
	float cornerY;
	Paint paint = new Paint();
	
	/**
	 * Filled in decode order by onSizeChanged; onDraw uses indices 0 to 9.
	 */
	public Bitmap images[] = new Bitmap[10];
	int backgroundColor = 0xff01a111;
	/**
	 * A single RectF is reused for every column in onDraw, so no rectangle is allocated per frame.
	 */
	RectF rect = new RectF();
	
	public ClassicSlotView(Context context)
	{
		super(context);
		paint.setAntiAlias(true);
		Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		paint.setTypeface(boldTypeface);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}
	/**
	 * Sets its own colors, blue for the first label and yellow for the second, so the caller's
	 * paint color does not matter.
	 */
	private void drawPayoutLabels(Canvas canvas, float leftx, float topy, float first, float second, String Ls, String Rs)
	{
		float baseline = topy + unitSize;
		
		paint.setColor(Color.BLUE);
		leftx += first*0.5f;
		canvas.drawText(Ls, leftx, baseline - textOffset, paint);
		
		paint.setColor(Color.YELLOW);
		// Moves from the first column's middle to the second's; with widths 127.5 and 136 and
		// leftx 300, the centers are 363.75 and 495.5.
		leftx += first*0.5f + second*0.5f;
		canvas.drawText(Rs, leftx, baseline - textOffset, paint);
	}
	/**
	 * Three cells side by side, unitSize apart, with images chosen by index.
	 */
	private void drawSymbolRow(Canvas canvas, float leftx, float topy, int i1, int i2, int i3)
	{
		float increment = unitSize;
		
		canvas.drawBitmap(images[i1], leftx, topy, null);
		leftx += increment;
		canvas.drawBitmap(images[i2], leftx, topy, null);
		leftx += increment;
		canvas.drawBitmap(images[i3], leftx, topy, null);
	}
	@Override protected final void onDraw(Canvas canvas)
	{
		float topy = 0f;
		float increment = unitSize;
		float leftx = leftMargin;
		
		//Draw left symbols
		drawSymbolRow(canvas, leftx, topy, 0, 0, 0); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 1, 1, 1); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 2, 2, 2); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 3, 3, 3); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 9, 9, 9); topy += increment;
		
		//Draw left payouts
		leftx = (leftx + increment*3);
		paint.setColor(backgroundColor);
		// Both columns span the full height and get no inset, so they touch.
		rect.set(leftx, 0f, leftx + firstColumnWidth, viewHeight);
		canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		rect.set(leftx+firstColumnWidth, 0f, leftx+firstColumnWidth+secondColumnWidth, viewHeight);
		paint.setColor(Color.RED);
		canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		topy = 0f; drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "800", "1600"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "100", "200"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "50", "100"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "25", "50"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "20", "40"); topy += increment;
		
		//Draw right symbols
		leftx += firstColumnWidth + secondColumnWidth;
		// Right symbols follow the left pair of columns; rows two and four mix three different
		// images.
		topy = 0f;
		drawSymbolRow(canvas, leftx, topy, 4, 4, 4); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 6, 8, 9); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 5, 5, 5); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 6, 7, 9); topy += increment;
		
		//Draw right payouts
		leftx += 3*increment;
		// The right pair of columns repeats the left pair's layout, three cells further on.
		paint.setColor(backgroundColor);
		rect.set(leftx, 0f, leftx + firstColumnWidth, viewHeight);
		canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		rect.set(leftx + firstColumnWidth, 0f, leftx + firstColumnWidth + secondColumnWidth, viewHeight);
		paint.setColor(Color.RED);
		canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		topy = 0f; drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "10", "20"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "5", "10"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "3", "6"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, "2", "4"); topy += increment;
		
		//Draw lines
		topy = 0f;
		// Four separators, one to four unitSize down, split the five left rows; drawn last, they
		// cross everything else.
		for (int i=0; i<4; i++)
		{
			topy = topy + increment;
			paint.setColor(0xffb1b1b1);
			canvas.drawLine(0f, topy, viewWidth, topy, paint);
			paint.setColor(Color.WHITE);
		}
		super.onDraw(canvas);
	}
	@Override protected final void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		viewWidth = w;
		viewHeight = h;
		// Decoding again on each resize lets scaling start from the full-size resource.
		Resources res = getContext().getResources();
		int i = 0;
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.cherry);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.red_seven);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.triple_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.double_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.one_bar);
		// Slot 0 is assigned again without advancing i, so the next image still lands at index 5.
		images[0] = BitmapFactory.decodeResource(res, R.drawable.cherry);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.one);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.two);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.bell);
		
		// At h = 500, unitSize is 85 and the two columns used are 127.5 and 136 wide.
		unitSize = h * 0.17f;
		firstColumnWidth = unitSize * 1.5f;
		secondColumnWidth = unitSize * 1.6f;
		thirdColumnWidth = unitSize * 1.7f;
		leftMargin = w * 0.01f;
		// Centers six cells plus two pairs of columns: at w = 1200 and h = 500 that is 510 + 527 =
		// 1037, so leftMargin is 81.5.
		leftMargin = (viewWidth - unitSize * 6 - (firstColumnWidth + secondColumnWidth + firstColumnWidth + secondColumnWidth)) * 0.5f;
		// Corners are rounded by 30% of a cell.
		cornerX = unitSize * 0.3f;
		cornerY = unitSize * 0.3f;
		
		//Calc text height offset
		paint.setTextSize(h * 0.091f);
		Rect rect = new Rect();
		// Measures "A" alone, since the end index 1 is exclusive, at the text size set above;
		// textOffset then centers glyphs of that height in a row.
		paint.getTextBounds("Ag", 0, 1, rect);
		textHeight = rect.height();
		textOffset = (unitSize - textHeight) * 0.5f;
		
		for (i=0; i<images.length; i++)
		{
			// Each image becomes a square of unitSize truncated to int.
			images[i] = Bitmap.createScaledBitmap(images[i], (int)unitSize, (int)unitSize, true);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
