/*
 * Draws a fixed pay table in two side-by-side groups, eight rows on the left and seven on the
 * right. Each row shows three symbol images followed by three payout amounts. onSizeChanged
 * decodes the thirteen images, derives a row unit from the view height and every column width from
 * that unit, and centres the layout horizontally. onDraw paints the translucent backdrop, the rows
 * through drawRow, and the separator lines, all from those fields.
 */
package com.evnovo.csn.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.evnovo.csn.R;

public final class PayTableView extends View {
	Paint paint = new Paint();
	float unit;
	float leftMargin;
	float viewWidth, viewHeight;
	float col1Width, col2Width, col3Width, col4Width, col5Width, col6Width;
	float textOffset;
	float textHeight;
	RectF bounds;

	public Bitmap[] symbols = new Bitmap[13];
	int bgColor = 0x50010101;

	public PayTableView(Context context) {
		super(context);
		paint.setAntiAlias(true);
		Typeface boldMono = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		paint.setTypeface(boldMono);
		paint.setColor(Color.YELLOW);
		paint.setTextAlign(Align.RIGHT);
	}
	
	/**
	 * Places three unit-wide icons starting at left, then the three amounts. The paint aligns text
	 * to the right, so each amount's x is the right edge of its column: text1 ends at left + 3 *
	 * unit + width1, and the next two end width2 and width3 further on. The baseline top + unit -
	 * textOffset sits textOffset above the bottom of the row.
	 */
	private void drawRow(Canvas canvas, float left, float top, float width1, float width2, float width3, int icon1, int icon2, int icon3, String text1, String text2, String text3) {
		canvas.drawBitmap(symbols[icon1], left, top, null);
		left += unit;
		canvas.drawBitmap(symbols[icon2], left, top, null);
		left += unit;
		canvas.drawBitmap(symbols[icon3], left, top, null);
		left += unit + width1;		
		canvas.drawText(text1, left, top + unit - textOffset, paint);
		left += width2;		
		canvas.drawText(text2, left, top + unit - textOffset, paint);
		left += width3;
		canvas.drawText(text3, left, top + unit - textOffset, paint);		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(bgColor);
		canvas.drawRect(bounds, paint);
		
		paint.setColor(Color.YELLOW);
		float top = 0, left = leftMargin;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 0, 1, 2, "2400", "4800", "10000");
		top += unit;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 0, 0, 0, "1199", "2400", "5000");
		top += unit;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 1, 1, 1, "200", "400", "600");
		top += unit;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 2, 2, 2, "150", "300", "450");
		top += unit;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 12, 12, 12, "80", "160", "240");
		top += unit;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 5, 4, 3, "50", "100", "150");
		top += unit;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 3, 3, 3, "40", "80", "120");
		top += unit;
		drawRow(canvas, left, top, col1Width, col2Width, col3Width, 4, 4, 4, "25", "50", "75");
		
		// The right group starts after the left group's three icons and three amount columns, plus
		// a gap of half a unit.
		left += 3 * unit + col1Width + col2Width + col3Width + 0.5f * unit;		
		top = 0;
		drawRow(canvas, left, top, col4Width, col5Width, col6Width, 8, 10, 9, "20", "40", "60");
		top += unit;
		drawRow(canvas, left, top, col4Width, col5Width, col6Width, 5, 5, 5, "10", "20", "30");
		top += unit;
		drawRow(canvas, left, top, col4Width, col5Width, col6Width, 7, 7, 7, "5", "10", "15");
		top += unit;
		drawRow(canvas, left, top, col4Width, col5Width, col6Width, 8, 8, 8, "2", "4", "6");
		top += unit;
		drawRow(canvas, left, top, col4Width, col5Width, col6Width, 10, 10, 10, "2", "4", "6");
		top += unit;
		drawRow(canvas, left, top, col4Width, col5Width, col6Width, 9, 9, 9, "2", "4", "6");
		top += unit;
		drawRow(canvas, left, top, col4Width, col5Width, col6Width, 11, 11, 11, "1", "2", "3");
		
		// draw row separator lines
		top = 0;
		// Seven lines at unit, 2 * unit, and so on up to 7 * unit separate the eight row slots,
		// and each runs across the full width.
		for (int i = 0; i < 7; i++) {
			top += unit;
			paint.setColor(0xffa1a1a1);
			canvas.drawLine(0, top, viewWidth, top, paint);
			paint.setColor(Color.WHITE);
		}

		super.onDraw(canvas);
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
		Resources resource = getContext().getResources();
		symbols[0] = BitmapFactory.decodeResource(resource, R.drawable.red7);
		symbols[1] = BitmapFactory.decodeResource(resource, R.drawable.white7);
		symbols[2] = BitmapFactory.decodeResource(resource, R.drawable.blue7);
		symbols[3] = BitmapFactory.decodeResource(resource, R.drawable.triple_bar);
		symbols[4] = BitmapFactory.decodeResource(resource, R.drawable.double_bar);
		symbols[5] = BitmapFactory.decodeResource(resource, R.drawable.one_bar);
		symbols[6] = BitmapFactory.decodeResource(resource, R.drawable.blank);
		symbols[7] = BitmapFactory.decodeResource(resource, R.drawable.any_bar);
		symbols[8] = BitmapFactory.decodeResource(resource, R.drawable.any_red);
		// Slot 10 holds any_white and slot 9 holds any_blue, so the row 8, 10, 9 shows red, white,
		// blue.
		symbols[10] = BitmapFactory.decodeResource(resource, R.drawable.any_white);
		symbols[9] = BitmapFactory.decodeResource(resource, R.drawable.any_blue);
		symbols[11] = BitmapFactory.decodeResource(resource, R.drawable.any_blank);
		symbols[12] = BitmapFactory.decodeResource(resource, R.drawable.any_seven);
		// Every size scales from unit, which is 11% of the height, so the eight rows take 88% of
		// the view.
		unit = h * 0.11f;
		col1Width = unit * 2.2f;
		col2Width = unit * 2.3f;
		col3Width = unit * 2.6f;
		col4Width = unit * 1.44f;
		col5Width = unit * 1.44f;
		col6Width = unit * 1.44f;
		// Centres the icons and amount columns. For h = 300 and w = 800, unit is 33, the widths
		// sum to 376.86 and 6 * unit is 198, so the margin is (800 - 198 - 376.86) / 2 = 112.57.
		leftMargin = (viewWidth - 6 * unit - (col1Width + col2Width + col3Width + col4Width + col5Width + col6Width)) / 2;
		paint.setTextSize(0.091f * h);

		Rect bounds = new Rect();
		paint.getTextBounds("Ag", 0, 1, bounds);
		textHeight = bounds.height();
		// Half the space the text leaves free in a row; drawRow uses it to lift the baseline off
		// the bottom of the row.
		textOffset = (unit - textHeight) / 2;
		// Replaces each decoded image with a unit-square copy; this loop relies on slots 0 to 12
		// all being decoded above.
		for(int i = 0; i < symbols.length; i++ )
		{
			symbols[i] = Bitmap.createScaledBitmap(symbols[i], (int)unit, (int)unit, true);
		}

		this.bounds = new RectF(0, 0, viewWidth, viewHeight);
		
		super.onSizeChanged(w, h, oldw, oldh);		
	}
}
