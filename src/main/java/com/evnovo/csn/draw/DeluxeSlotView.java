/*
 * Draws an eight-row payout table for a slot game. The top row holds a cyan title and two sets of
 * three mixed symbols; seven rows below it pair three symbols on each side with labels in three
 * colored payout columns. onSizeChanged decodes seventeen images and checks each for null before
 * scaling it, throwing MissingImageException at the first missing one, then derives all sizes from
 * the height. onDraw lays everything out from those fields with one shared Paint.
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

public final class DeluxeSlotView extends View
{
	
	/**
	 * Cell side and row height at one eighth of the view height, so the eight rows exactly fill
	 * it.
	 */
	float unitSize;
	float firstColumnWidth;
	float secondColumnWidth;
	float thirdColumnWidth;
	float textHeight;
	float textOffset;
	float cornerX;
	float cornerY;
	float leftMargin;
	int viewWidth;
	int viewHeight;
	Paint paint = new Paint();
	
	/**
	 * Filled in decode order by onSizeChanged; indices 11 to 16 appear only in the top row.
	 */
	public Bitmap images[] = new Bitmap[17];
	/**
	 * Full-view rectangle, rebuilt on each resize and filled with barColor before anything else is
	 * drawn.
	 */
	RectF background;
	int barColor = 0x70010101;
	int redColor = 0xff68a491;
	int blueColor = 0xff8f79a2;
	int greenColor = 0xff8a53a3;
	
	public DeluxeSlotView(Context context)
	{
		super(context);
		paint.setAntiAlias(true);
		Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		paint.setTypeface(boldTypeface);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}
	/**
	 * Labels are centered in three adjacent columns using the paint's current color; each step
	 * adds half of the column left behind and half of the next. For example, widths 220, 230 and
	 * 260 from leftx 300 give centers 410, 635 and 880.
	 */
	private void drawPayoutLabels(Canvas canvas, float leftx, float topy, float first, float second, float third, String Ls, String Ms, String Rs)
	{
		float baseline = topy + unitSize;
		
		leftx += first*0.5f;
		canvas.drawText(Ls, leftx, baseline - textOffset, paint);
		
		leftx += first*0.5f + second*0.5f;
		canvas.drawText(Ms, leftx, baseline - textOffset, paint);
		
		leftx += second*0.5f + third*0.5f;
		canvas.drawText(Rs, leftx, baseline - textOffset, paint);
	}
	/**
	 * Three cells side by side, unitSize apart; every index must be below 17.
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
	private void insetRect(RectF rect)
	{
		// Leaves a gap of 1% of the width between neighboring columns; at w = 1600 each edge moves
		// 8 px.
		float shrink = viewWidth*0.005f;
		
		rect.left += shrink;
		rect.right -= shrink;
	}
	@Override protected final void onDraw(Canvas canvas)
	{
		float topy = 0f;
		float leftx;
		float increment = unitSize;
		
		//Background and title
		paint.setColor(barColor);
		canvas.drawRect(background, paint);
		paint.setColor(Color.CYAN);
		// The title is centered on the view with its baseline at 65% of the first row; it is drawn
		// before the symbols, so anything drawn later at the same pixels covers it.
		canvas.drawText("DIAMOND DELUXE", viewWidth*0.5f, unitSize*0.65f, paint);
		
		//Draw left symbols
		leftx = leftMargin;
		// The top row shows images 14 to 16 here and 11 to 13 on the right; the other rows use
		// indices 0 to 10.
		drawSymbolRow(canvas, leftx, topy, 14, 15, 16); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 0, 0, 0); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 1, 1, 1); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 2, 2, 2); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 3, 3, 3); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 4, 4, 4); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 6, 6, 6); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 8, 10, 5); topy += increment;
		
		//Draw left payouts, starting below the title row
		topy = unitSize;
		// The columns start three cells right of leftMargin and run from the second row to the
		// bottom.
		leftx = (leftx + increment*3);
		paint.setColor(redColor);
		// Each column is built, inset, then drawn; its left edge before inset is the previous
		// column's right edge.
		RectF rect = new RectF(leftx, topy, leftx + firstColumnWidth, viewHeight); insetRect(rect); canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		paint.setColor(blueColor);
		rect = new RectF(leftx+firstColumnWidth, topy, leftx+firstColumnWidth+secondColumnWidth, viewHeight); insetRect(rect); canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		paint.setColor(greenColor);
		rect = new RectF(leftx+firstColumnWidth+secondColumnWidth, topy, leftx+firstColumnWidth+secondColumnWidth+thirdColumnWidth, viewHeight); insetRect(rect); canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		// drawPayoutLabels uses whichever color is set, so white is restored after the fills.
		paint.setColor(Color.WHITE);
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "800", "1600", "2400"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "80", "160", "240"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "40", "80", "120"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "25", "50", "75"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "10", "20", "30"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "5", "10", "15"); topy += increment;
		drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "2", "4", "6"); topy += increment;
		
		//Draw right symbols
		leftx = leftMargin + (increment*3) + firstColumnWidth + secondColumnWidth + thirdColumnWidth;
		// Back to the top row; leftx now sits past the three cells and all three payout columns.
		topy = 0f;
		drawSymbolRow(canvas, leftx, topy, 11, 12, 13); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 0, 0, 0); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 1, 1, 1); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 2, 2, 2); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 3, 3, 3); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 5, 5, 5); topy += increment;
		// Rows seven and eight mix images on both sides; only row eight matches the left side.
		drawSymbolRow(canvas, leftx, topy, 7, 9, 5); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 8, 10, 5); topy += increment;
		
		//Draw extra lines
		topy = 0f;
		// Six separators, one to six unitSize from the top, are drawn last so they cross the
		// columns and symbols.
		for (int i=0; i<6; i++)
		{
			topy = topy + increment;
			paint.setColor(0xffa1a1a1);
			canvas.drawLine(0f, topy, viewWidth, topy, paint);
			paint.setColor(Color.WHITE);
		}
		super.onDraw(canvas);
	}
	@Override protected final void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		viewWidth = w;
		viewHeight = h;
		// Images are decoded afresh on each resize, so scaling starts from the full-size resource.
		Resources res = getContext().getResources();
		int i = 0;
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.x2);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.red7);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.triple_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.double_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.one_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.cherry);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any_pink);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any_cyan);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.two);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.one);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.triple_bar_u);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.double_bar_u);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.one_bar_u);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.triple_bar_d);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.double_bar_d);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.one_bar_d);
		
		// At h = 800, unitSize is 100 and the columns are 220, 230 and 260 wide.
		unitSize = h * 0.125f;
		firstColumnWidth = unitSize * 2.2f;
		secondColumnWidth = unitSize * 2.3f;
		thirdColumnWidth = unitSize * 2.6f;
		leftMargin = w * 0.1f;
		// Centers six cells plus three columns: at w = 1600 and h = 800 that is 600 + 710 = 1310,
		// so leftMargin is 145.
		leftMargin = (viewWidth - unitSize * 6 - (firstColumnWidth + secondColumnWidth + thirdColumnWidth)) * 0.5f;
		
		//Calc text height offset
		paint.setTextSize(h * 0.091f);
		Rect rect = new Rect();
		// Measures "A" alone, since the end index 1 is exclusive, at the text size set above; the
		// title and the labels share that size.
		paint.getTextBounds("Ag", 0, 1, rect);
		textHeight = rect.height();
		textOffset = (unitSize - textHeight) * 0.5f;
		
		for (i=0; i<images.length; i++)
		{
			// BitmapFactory.decodeResource returns null when a resource can't be decoded. The loop
			// stops at the first such index and reports it, leaving earlier entries scaled and
			// later ones at full size.
			if (images[i] == null)
			{
				throw new MissingImageException(this, "images[i] == null, i = "+i);
			}
			images[i] = Bitmap.createScaledBitmap(images[i], (int)unitSize, (int)unitSize, true);
		}
		// Corners are rounded by 20% of a cell, which is 20 px at unitSize 100.
		cornerX = unitSize * 0.2f;
		cornerY = unitSize * 0.2f;
		background = new RectF(0, 0, viewWidth, viewHeight);
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
