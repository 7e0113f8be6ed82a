/*
 * Draws a two-sided slot pay table. Seven rows of three-symbol combinations sit on the left and on
 * the right, with three colored prize columns between them holding one row of payout labels per
 * combination row. onSizeChanged derives every size from the view's dimensions, decodes and scales
 * the nine symbol bitmaps and measures the label font. onDraw lays everything out from those
 * cached values, so it relies on onSizeChanged having run first. The single Paint is recolored
 * step by step during a draw, so each step sets the color it needs.
 */
package com.evnovo.csn.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.R;

public final class BetPayTableView extends View {

	Paint paint;
	int viewWidth;
	int viewHeight;
	/**
	 * Height and width of one symbol square and of one table row, in pixels; column widths, corner
	 * radii and offsets are derived from it.
	 */
	float cellSize;
	/**
	 * X of the left edge of the left symbol group, chosen so the whole table is centered
	 * horizontally.
	 */
	float gridLeft;
	float textHeight;
	/**
	 * Distance from a row's bottom up to the label baseline that centers the measured glyph height
	 * within the row.
	 */
	float textOffset;
	float column1Width;
	float column2Width;
	float column3Width;
	/**
	 * Slots 0 to 8 hold the symbols loaded in onSizeChanged and are replaced with scaled copies on
	 * every resize.
	 */
	public Bitmap[] symbols;
	int backgroundColor;
	int column1Color;
	int column2Color;
	int column3Color;
	RectF bounds;
	float cornerX;
	float cornerY;

	public BetPayTableView(Context context) {
		super(context);

		symbols = new Bitmap[9];
		paint = new Paint();
		paint.setAntiAlias(true);
		Typeface labelFont = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		paint.setTypeface(labelFont);
		paint.setColor(0xFFFFFFFF);
		paint.setTextAlign(Paint.Align.CENTER);
		
		// Alpha 0x70 makes the full-view backdrop translucent.
		backgroundColor = 0x70010101;
		column1Color = 0xFF68A491;
		column2Color = 0xFF8F79A2;
		column3Color = 0xFF8A53A3;
		
	}

	/**
	 * Draws one row's three payouts centered in the three prize columns, with x at the first
	 * column's left edge and y at the row top. Each x step moves from one column's center to the
	 * next: widths 157.3, 164.45 and 185.9 put the centers 78.65, 239.525 and 414.7 pixels right
	 * of x. It relies on the center text alignment set in the constructor.
	 */
	private void drawPrizeLabels(Canvas canvas, float x, float y,
			float col1Width, float col2Width, float col3Width,
			String level1, String level2, String level3) {

		// The baseline is measured up from the row bottom, so y first moves down one cell to keep
		// the text inside the row that starts at the given y.
		y += cellSize;
		x += col1Width*0.5f;
		canvas.drawText(level1, x, y - textOffset, paint);
		x += col1Width*0.5f + col2Width*0.5f;
		canvas.drawText(level2, x, y - textOffset, paint);
		x += col2Width*0.5f + col3Width*0.5f;
		canvas.drawText(level3, x, y - textOffset, paint);

	}
	
	/**
	 * Draws symbols i, j and k side by side from x, each cellSize wide, as one combination. The
	 * bitmaps must already be scaled to cellSize, or adjacent images overlap or leave gaps.
	 */
	private void drawSymbolRow(Canvas canvas, float x, float y, int i, int j, int k) {

		float w = cellSize;
		
		canvas.drawBitmap(symbols[i], x, y, null);
		x += w;
		canvas.drawBitmap(symbols[j], x, y, null);
		x += w;
		canvas.drawBitmap(symbols[k], x, y, null);

	}
	
	/**
	 * Shrinks a column horizontally by 0.5% of the view width on each side, leaving a 1% gap
	 * between neighbors; a 1200-pixel view gets 6 pixels per side and a 12-pixel gap.
	 */
	private void insetBounds(RectF rect) {
		
		float inset = viewWidth*0.005f;
		rect.left += inset;
		rect.right -= inset;
		
	}

	@Override
	protected final void onDraw(Canvas canvas) {

		// The backdrop is filled first so everything after it draws on top.
		paint.setColor(backgroundColor);
		canvas.drawRect(bounds, paint);

		float cs = cellSize;
		float x = gridLeft;
		float y = 0;
		
		drawSymbolRow(canvas, x, y, 0, 0, 0); // Lucky Wheel x3
		y += cs;
		drawSymbolRow(canvas, x, y, 1, 1, 1); // Red Seven x3
		y += cs;
		drawSymbolRow(canvas, x, y, 2, 2, 2); // Triple Bar x3
		y += cs;
		drawSymbolRow(canvas, x, y, 3, 3, 3); // Double Bar x3
		y += cs;
		drawSymbolRow(canvas, x, y, 4, 4, 4); // One Bar x3
		y += cs;
		drawSymbolRow(canvas, x, y, 6, 6, 6); // Any Bar x3
		y += cs;
		drawSymbolRow(canvas, x, y, 8, 8, 5); // Any One, Any One, Cherry
		
		
		// The prize columns begin right after the three left symbols; rectLeft keeps that edge for
		// the label rows.
		x += 3*cellSize;
		float rectLeft = x;
		
		paint.setColor(column1Color);
		// Each column spans the full view height and starts where the previous one ends, before
		// insetting.
		RectF rect1 = new RectF(x, 0, x + column1Width, viewHeight);
		insetBounds(rect1);
		canvas.drawRoundRect(rect1, cornerX, cornerY, paint);
		
		paint.setColor(column2Color);
		RectF rect2 = new RectF(x + column1Width, 0, x + column1Width +
				column2Width, viewHeight);
		insetBounds(rect2);
		canvas.drawRoundRect(rect2, cornerX, cornerY, paint);
		
		paint.setColor(column3Color);
		RectF rect3 = new RectF(x + column1Width + column2Width, 0, 
				x + column1Width + column2Width + column3Width, viewHeight); 
		insetBounds(rect3);
		canvas.drawRoundRect(rect3, cornerX, cornerY, paint);
		
		y = 0;
		
		// Replaces the third column's color so the labels draw in white.
		paint.setColor(0xFFFFFFFF);

		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "800", "1600", "2500");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "80", "160", "240");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "40", "80", "120");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "25", "50", "75");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "10", "20", "30");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "5", "10", "15");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "2", "4", "6");

		// The right group starts after the left symbols and all three columns: 6 symbol cells plus
		// 7.1 cells of columns in total, the same width used to compute gridLeft.
		x = gridLeft + 3*cellSize + column1Width + column2Width + column3Width;
		
		y = 0; drawSymbolRow(canvas, x, y, 0, 0, 0); // Lucky Wheel x3
		y += cs; drawSymbolRow(canvas, x, y, 1, 1, 1); // Red Seven x3
		y += cs; drawSymbolRow(canvas, x, y, 2, 2, 2); // Triple Bar x3
		y += cs; drawSymbolRow(canvas, x, y, 3, 3, 3); // Double Bar x3
		y += cs; drawSymbolRow(canvas, x, y, 5, 5, 5); // Cherry x3
		y += cs; drawSymbolRow(canvas, x, y, 7, 7, 5); // Any Two, Any Two, Cherry
		y += cs; drawSymbolRow(canvas, x, y, 8, 8, 5); // Any One, Any One, Cherry
		
		// Draws six grey separators at the bottoms of rows one to six, so no line appears on the
		// top or bottom edge.
		y = 0;
		for (int i = 0; i < 6; i++) {
			y += cellSize;
			paint.setColor(0xFFA1A1A1);
			canvas.drawLine(0, y, viewWidth, y, paint);
			paint.setColor(0xFFFFFFFF);
		}

		super.onDraw(canvas);
		
	}

	@Override
	protected final void onSizeChanged(int w, int h, int prevW, int prevH) {

		viewWidth = w;
		viewHeight = h;

		Resources res = this.getContext().getResources();

		symbols[0] = BitmapFactory.decodeResource(res, R.drawable.lucky_wheel);
		symbols[1] = BitmapFactory.decodeResource(res, R.drawable.red_seven);
		symbols[2] = BitmapFactory.decodeResource(res, R.drawable.triple_bar);
		symbols[3] = BitmapFactory.decodeResource(res, R.drawable.double_bar);
		symbols[4] = BitmapFactory.decodeResource(res, R.drawable.one_bar);
		symbols[5] = BitmapFactory.decodeResource(res, R.drawable.cherry);
		symbols[6] = BitmapFactory.decodeResource(res, R.drawable.any_bar);
		symbols[7] = BitmapFactory.decodeResource(res, R.drawable.any_two);
		symbols[8] = BitmapFactory.decodeResource(res, R.drawable.any_one);

		// At 0.143 of the height per row, seven rows fill almost exactly the view height (7 ×
		// 0.143 = 1.001).
		float cs = h * 0.143f;
		cellSize = cs;

		column1Width = cellSize * 2.2f;
		column2Width = cellSize * 2.3f;
		column3Width = cellSize * 2.6f;
		
		gridLeft = w * 0.1f;
		// Centers the content, which is 6 symbol cells plus 2.2 + 2.3 + 2.6 = 7.1 cells of
		// columns. For a 1200 × 500 view, cellSize is 71.5, the content is 936.65 wide and
		// gridLeft is 131.675.
		gridLeft = (viewWidth - cellSize*6 - (column1Width + column2Width + column3Width))*0.5f;

		paint.setTextSize(h*0.091f);
		Rect rect = new Rect();
		// End index 1 measures only the first character, so textHeight is that glyph's
		// bounding-box height in pixels.
		paint.getTextBounds("Ag", 0, 1, rect);
		textHeight = rect.height();
		textOffset = (cellSize - textHeight)*0.5f;

		// Scales each decoded bitmap to a cellSize square, truncated to whole pixels, so
		// drawSymbolRow can step by cellSize.
		for (int i = 0; i < symbols.length; i++)
			symbols[i] = Bitmap.createScaledBitmap(symbols[i], (int) cellSize,
					(int) cellSize, true);
		
		// The column rectangles use a corner radius of half a cell.
		cornerX = cellSize * 0.5f;
		cornerY = cellSize * 0.5f;
		
		// The backdrop rectangle covers the whole view and is rebuilt on each resize.
		bounds = new RectF(0, 0, viewWidth, viewHeight);

		super.onSizeChanged(w, h, prevW, prevH);

	}
	
}
