/*
 * Draws a fixed payout table for a slot game: seven rows, each with three symbol images on the
 * left, labels in three colored payout columns, and three more symbols on the right. onSizeChanged
 * decodes and scales the images and derives every size from the view's height and width. onDraw
 * relies on those fields, so it can only work after a size change, and it switches one shared
 * Paint's color between steps.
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

public final class BasicSlotView extends View
{
	
	/**
	 * Side of one square symbol cell and the height of every row; at 14.3% of the view height,
	 * seven rows almost exactly fill the view.
	 */
	float unitSize;
	/**
	 * Payout column widths are multiples of unitSize, so the table scales with the height alone.
	 */
	float firstColumnWidth;
	float secondColumnWidth;
	float thirdColumnWidth;
	float textHeight;
	/**
	 * Gap between the bottom of a row and the text baseline that centers text of height textHeight
	 * inside the row.
	 */
	float textOffset;
	float cornerX;
	float cornerY;
	/**
	 * Set in onSizeChanged so the whole table is centered horizontally; it goes negative when the
	 * view is narrower than the table.
	 */
	float leftMargin;
	int viewWidth;
	int viewHeight;
	Paint paint = new Paint();
	
	/**
	 * Filled in decode order by onSizeChanged; every index passed to drawSymbolRow must be below
	 * nine.
	 */
	public Bitmap images[] = new Bitmap[9];
	RectF background;
	int barColor = 0x70010101;
	int redColor = 0xff68a491;
	int blueColor = 0xff8f79a2;
	int greenColor = 0xff8a53a3;
	
	public BasicSlotView(Context context)
	{
		super(context);
		paint.setAntiAlias(true);
		Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		paint.setTypeface(boldTypeface);
		paint.setColor(Color.WHITE);
		// With centered alignment, the x given to drawText is the middle of the string, which
		// drawPayoutLabels relies on.
		paint.setTextAlign(Paint.Align.CENTER);
	}
	private void drawPayoutLabels(Canvas canvas, float leftx, float topy, float w1, float w2, float w3, String Ls, String Ms, String Rs)
	{
		// Text is drawn textOffset above the row bottom; with unitSize 100 and a glyph 46 high,
		// textOffset is 27, leaving 27 px above and below the glyph.
		float baseline = topy + unitSize;
		
		leftx += w1*0.5f;
		canvas.drawText(Ls, leftx, baseline - textOffset, paint);
		
		// Each step moves from one column's middle to the next by adding half of each width; from
		// leftx 344 with widths 220 and 230, the first two labels land at 454 and 679.
		leftx += w1*0.5f + w2*0.5f;
		canvas.drawText(Ms, leftx, baseline - textOffset, paint);
		
		leftx += w2*0.5f + w3*0.5f;
		canvas.drawText(Rs, leftx, baseline - textOffset, paint);
	}
	/**
	 * The bitmaps were scaled to at most unitSize, so stepping by unitSize tiles them without
	 * overlap.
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
		// Only the horizontal edges move, by 0.5% of the view width, leaving a 1% gap between
		// neighboring columns; at 1400 px wide each edge moves 7 px.
		float shrink = viewWidth*0.005f;
		
		rect.left += shrink;
		rect.right -= shrink;
	}
	@Override protected final void onDraw(Canvas canvas)
	{
		float topy = 0f;
		float increment = unitSize;
		float leftx = leftMargin;
		
		//Background
		paint.setColor(barColor);
		// Drawn first so the symbols, columns and lines painted afterwards appear over it.
		canvas.drawRect(background, paint);
		
		//Draw left symbols
		drawSymbolRow(canvas, leftx, topy, 0, 0, 0); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 1, 1, 1); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 2, 2, 2); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 3, 3, 3); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 4, 4, 4); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 6, 6, 6); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 8, 8, 5); topy += increment;
		
		//Draw left payouts
		topy = 0f;
		// Payout columns begin right after the three left symbol cells.
		leftx = (leftx + increment*3);
		paint.setColor(redColor);
		// Each column spans the full height; its right edge is the next column's left edge before
		// both are inset.
		RectF rect = new RectF(leftx, topy, leftx + firstColumnWidth, viewHeight); insetRect(rect); canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		paint.setColor(blueColor);
		rect = new RectF(leftx+firstColumnWidth, topy, leftx+firstColumnWidth+secondColumnWidth, viewHeight); insetRect(rect); canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		paint.setColor(greenColor);
		rect = new RectF(leftx+firstColumnWidth+secondColumnWidth, topy, leftx+firstColumnWidth+secondColumnWidth+thirdColumnWidth, viewHeight); insetRect(rect); canvas.drawRoundRect(rect, cornerX, cornerY, paint);
		// drawPayoutLabels draws with whatever color is set, so white is restored after the column
		// fills.
		paint.setColor(Color.WHITE);
		topy = 0f; drawPayoutLabels(canvas, leftx, topy, firstColumnWidth, secondColumnWidth, thirdColumnWidth, "800", "1600", "2500"); topy += increment;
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
		// Rows one to four and row seven repeat the left side's images; rows five and six differ.
		drawSymbolRow(canvas, leftx, topy, 0, 0, 0); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 1, 1, 1); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 2, 2, 2); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 3, 3, 3); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 5, 5, 5); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 7, 7, 5); topy += increment;
		drawSymbolRow(canvas, leftx, topy, 8, 8, 5); topy += increment;
		
		//Draw extra lines
		topy = 0f;
		// Six separators, one to six unitSize from the top, split the seven rows; drawn last, they
		// cross the columns and symbols.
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
		// Images are decoded again on each size change, so scaling always starts from the
		// full-size resource.
		Resources res = getContext().getResources();
		int i = 0;
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.double_diamond);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.red_seven);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.triple_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.double_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.one_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.cherry);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any_bar);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any_two);
		images[i++] = BitmapFactory.decodeResource(res, R.drawable.any_one);
		// At h = 700, unitSize is 100.1 and the columns are about 220, 230 and 260 wide.
		unitSize = h * 0.143f;
		firstColumnWidth = unitSize * 2.2f;
		secondColumnWidth = unitSize * 2.3f;
		thirdColumnWidth = unitSize * 2.6f;
		leftMargin = w * 0.1f;
		// Centers six cells plus three columns: at w = 1400 and h = 700 that is 600.6 + 710.7 =
		// 1311.3, so leftMargin is about 44.
		leftMargin = (viewWidth - unitSize * 6 - (firstColumnWidth + secondColumnWidth + thirdColumnWidth)) * 0.5f;
		
		//Calc text height offset
		paint.setTextSize(h * 0.091f);
		Rect rect = new Rect();
		// Measures only "A", because the end index 1 is exclusive, at the text size set just
		// above, which onDraw also uses.
		paint.getTextBounds("Ag", 0, 1, rect);
		textHeight = rect.height();
		textOffset = (unitSize - textHeight) * 0.5f;
		
		for (i=0; i<images.length; i++)
		{
			// Truncating to int keeps each image inside its cell; at unitSize 100.1 the images are
			// 100 px square.
			images[i] = Bitmap.createScaledBitmap(images[i], (int)unitSize, (int)unitSize, true);
		}
		cornerX = unitSize * 0.5f;
		cornerY = unitSize * 0.5f;
		background = new RectF(0, 0, viewWidth, viewHeight);
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
