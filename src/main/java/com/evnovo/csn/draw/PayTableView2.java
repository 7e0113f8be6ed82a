/*
 * Draws a slot pay table with eight rows of three-symbol combinations on each side and three prize
 * columns between them. The first and third columns are filled red and the middle one is left
 * unfilled. onSizeChanged loads and scales the nine symbol bitmaps and sizes rows, columns and
 * text from the view's dimensions; it must run before onDraw uses them. Each label row also draws
 * a grey rule under itself, so the labels and the row separators come from the same call.
 */
package com.evnovo.csn.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.R;

public final class PayTableView2 extends View {
	
	Paint paint;
	float viewWidth;
	float viewHeight;
	/**
	 * One eighth of the view height, so the eight rows fill the view exactly.
	 */
	float cellSize;
	float gridLeft;
	float textHeight;
	float textOffset;
	float column1Width;
	float column2Width;
	float column3Width;
	/**
	 * Slots 0 to 8 hold the symbols loaded in onSizeChanged; the indexes passed to drawSymbolRow
	 * refer to these slots.
	 */
	public Bitmap[] symbols;

	
	public PayTableView2(Context context) {
		super(context);

		symbols = new Bitmap[9];
		paint = new Paint();
		paint.setAntiAlias(true);
		Typeface labelFont = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		paint.setTypeface(labelFont);
		paint.setColor(0xFFFFFFFF);
		paint.setTextAlign(Paint.Align.CENTER);
		
	}

	/**
	 * Draws one row's three payouts at the centers of the three columns, then a grey line across
	 * the full width at the row bottom. For a 400-pixel-high view, cellSize 50 gives widths 110,
	 * 115 and 130 and centers 55, 167.5 and 290 pixels right of x.
	 */
	private void drawPrizeLabels(Canvas canvas, float x, float y,
			float col1Width, float col2Width, float col3Width,
			String level1, String level2, String level3) {

		// The paint arrives red from the column fill or grey from the previous row's line, so
		// white is set here.
		paint.setColor(0xFFFFFFFF);

		// The baseline is measured up from the row bottom, so y first moves to the bottom of the
		// row that starts at the given y.
		y += cellSize;
		x += col1Width*0.5f;
		canvas.drawText(level1, x, y - textOffset, paint);
		x += col1Width*0.5f + col2Width*0.5f;
		canvas.drawText(level2, x, y - textOffset, paint);
		x += col2Width*0.5f + col3Width*0.5f;
		canvas.drawText(level3, x, y - textOffset, paint);

		// The line sits on the row bottom; for the last row that is 8 × cellSize, the view's
		// bottom edge.
		paint.setColor(0xFFA1A1A1);
		canvas.drawLine(0, y, viewWidth, y, paint);
		
	}
	
	/**
	 * Draws symbols i, j and k left to right in cellSize steps as one combination, assuming the
	 * bitmaps were scaled to cellSize squares.
	 */
	private void drawSymbolRow(Canvas canvas, float x, float y, int i, int j, int k) {

		float w = cellSize;
		
		canvas.drawBitmap(symbols[i], x, y, null);
		x += w;
		canvas.drawBitmap(symbols[j], x, y, null);
		x += w;
		canvas.drawBitmap(symbols[k], x, y, null);

	}

	@Override
	protected final void onDraw(Canvas canvas) {

		paint.setColor(0xFFFFFFFF);

		float cs = cellSize;
		float x = gridLeft;
		float y = 0;
		
		drawSymbolRow(canvas, x, y, 0, 0, 0); // 7, 7, 7
		y += cs;
		drawSymbolRow(canvas, x, y, 1, 1, 1); // Bar, Bar, Bar
		y += cs;
		drawSymbolRow(canvas, x, y, 2, 2, 2); // Bell, Bell, Bell
		y += cs;
		drawSymbolRow(canvas, x, y, 3, 3, 3); // Plum, Plum, Plum
		y += cs;
		drawSymbolRow(canvas, x, y, 4, 4, 4); // Orange, Orange, Orange
		y += cs;
		drawSymbolRow(canvas, x, y, 5, 5, 5); // Cherry, Cherry, Cherry
		y += cs;
		drawSymbolRow(canvas, x, y, 6, 8, 5); // Any, Two, Cherry
		y += cs;
		drawSymbolRow(canvas, x, y, 6, 7, 5); // Any, One, Cherry
		

		
		// The columns start right after the three left symbols; rectLeft keeps that edge for every
		// label row.
		x += 3*cellSize;
		float rectLeft = x;
		paint.setColor(0xFFFF0000);
		canvas.drawRect(x, 0, x + column1Width, viewHeight, paint);
		x += column1Width;
		y = 0;

		// x now marks the second column's left edge, so adding column2Width skips the middle
		// column and fills the third in the same red.
		canvas.drawRect(x + column2Width, 0, x + column2Width + column3Width,
				viewHeight, paint);
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "500", "1000", "1500"); // 777
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "100", "200", "300");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "50", "100", "150");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "20", "40", "60");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "12", "24", "36");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "10", "20", "30");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "5", "10", "15");
		
		y += cellSize;
		drawPrizeLabels(canvas, rectLeft, y, column1Width, column2Width,
				column3Width, "2", "4", "6");

		paint.setColor(0xFFFFFFFF);

		// The right symbol group starts after the left symbols and all three columns.
		x = gridLeft + 3*cellSize + column1Width + column2Width + column3Width;
		
		y = 0; drawSymbolRow(canvas, x, y, 0, 0, 0); // 7, 7, 7
		y += cs; drawSymbolRow(canvas, x, y, 1, 1, 1); // Bar, Bar, Bar
		y += cs; drawSymbolRow(canvas, x, y, 2, 2, 1); // Bell, Bell, Bar
		y += cs; drawSymbolRow(canvas, x, y, 3, 3, 1); // Plum, Plum, Bar
		y += cs; drawSymbolRow(canvas, x, y, 4, 4, 1); // Orange, Orange, Bar
		y += cs; drawSymbolRow(canvas, x, y, 5, 5, 1); // Cherry, Cherry, Bar
		y += cs; drawSymbolRow(canvas, x, y, 6, 8, 5); // Any, Two, Cherry
		y += cs; drawSymbolRow(canvas, x, y, 6, 7, 5); // Any, One, Cherry

		super.onDraw(canvas);
	}

	@Override
	protected final void onSizeChanged(int w, int h, int prevW, int prevH) {

		viewWidth = w;
		viewHeight = h;

		Resources res = this.getContext().getResources();

		symbols[0] = BitmapFactory.decodeResource(res, R.drawable.red_seven);
		symbols[1] = BitmapFactory.decodeResource(res, R.drawable.one_bar_v2);
		symbols[2] = BitmapFactory.decodeResource(res, R.drawable.bell);
		symbols[3] = BitmapFactory.decodeResource(res, R.drawable.plum);
		symbols[4] = BitmapFactory.decodeResource(res, R.drawable.orange);
		symbols[5] = BitmapFactory.decodeResource(res, R.drawable.cherry);
		symbols[6] = BitmapFactory.decodeResource(res, R.drawable.any);
		symbols[7] = BitmapFactory.decodeResource(res, R.drawable.one);
		symbols[8] = BitmapFactory.decodeResource(res, R.drawable.two);

		// At 0.125 of the height per row, eight equal rows fill the view.
		float cs = h * 0.125f;
		cellSize = cs;

		column1Width = cellSize * 2.2f;
		column2Width = cellSize * 2.3f;
		column3Width = cellSize * 2.6f;
		
		// Centers six symbol cells plus 7.1 cells of columns. For a 1000 × 400 view, cellSize is
		// 50, the content is 655 wide and gridLeft is 172.5.
		gridLeft = (viewWidth - cellSize*6 - (column1Width + column2Width + column3Width))*0.5f;

		// Text size is 0.091 of the height, about 73% of a row.
		paint.setTextSize(h*0.091f);
		Rect rect = new Rect();
		// Only the first character is measured because the end index is 1; textOffset then centers
		// that height within the row.
		paint.getTextBounds("Ag", 0, 1, rect);
		textHeight = rect.height();
		textOffset = (cellSize - textHeight)*0.5f;

		// Replaces each decoded bitmap with a cellSize square, truncated to whole pixels.
		for (int i = 0; i < symbols.length; i++)
			symbols[i] = Bitmap.createScaledBitmap(symbols[i], (int) cellSize,
					(int) cellSize, true);

		super.onSizeChanged(w, h, prevW, prevH);

	}
	
}
