/*
 * Draws a fixed payout chart under a title, split into three bands. Each band has three unit-wide
 * symbol columns followed by a coloured rounded box of centred amounts, six rows deep.
 * onSizeChanged decodes the sixteen images, sets unit from the view height, and derives box
 * widths, the centring margin, text metrics and corner radii; onDraw relies on all of these.
 * drawSymbolRow and drawLabel place one row's icons and one amount at a given top-left corner.
 * insetRect narrows each box so neighbouring boxes keep a gap.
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

public final class SuperTimesPayView extends View {
	Paint paint = new Paint();
	float unit;
	float leftMargin;
	int viewWidth, viewHeight;
	float col1Width, col2Width, col3Width;
	float textOffset;
	float textHeight;
	RectF bounds;

	public Bitmap[] symbols = new Bitmap[16];
	int bgColor = 0x70010101;
	int firstBoxColor = 0xff68a491;	   
	int secondBoxColor = 0xff8f79a2; 
	int thirdBoxColor = 0xff8a53a3;	   
	float cornerX;
	float cornerY;

	public SuperTimesPayView(Context context) {
		super(context);
		paint.setAntiAlias(true);
		Typeface boldMono = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		paint.setTypeface(boldMono);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Align.CENTER);
	}

	/**
	 * The paint centres text, so x is the middle of the column, and the baseline sits textOffset
	 * above the bottom of the unit-high row.
	 */
	private void drawLabel(Canvas canvas, float left, float top, float width, String text) {
		float halfWidth = width * 0.5f;
		canvas.drawText(text, halfWidth + left, top + unit - textOffset, paint);
	}
	
	private void drawSymbolRow(Canvas canvas, float left, float top, int icon1, int icon2, int icon3) {
		canvas.drawBitmap(symbols[icon1], left, top, null);
		left += unit;
		canvas.drawBitmap(symbols[icon2], left, top, null);
		left += unit;
		canvas.drawBitmap(symbols[icon3], left, top, null);
	}
	
	/**
	 * Shrinks only the sides, by 0.5% of the view width each, and leaves top and bottom as given.
	 */
	private void insetRect(RectF rect){
		float xInset = viewWidth * 0.005f;
		rect.left += xInset;
		rect.right -= xInset;		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Row tops begin at unit because the band above them holds the title, whose baseline is at
		// half a unit.
		float top = unit;
		paint.setColor(0xff00ffff);
		canvas.drawText("SUPER TIMES PAY", 0.5f * viewWidth, top * 0.5f, paint);
		paint.setColor(bgColor);
		canvas.drawRect(bounds, paint);
		
		float left = leftMargin;
		drawSymbolRow(canvas, left, top, 3, 0, 3);
		top += unit;
		drawSymbolRow(canvas, left, top, 3, 1, 3);
		top += unit;
		drawSymbolRow(canvas, left, top, 3, 2, 3);
		top += unit;
		drawSymbolRow(canvas, left, top, 3, 3, 3);
		top += unit;
		drawSymbolRow(canvas, left, top, 4, 4, 4);
		top += unit;
		drawSymbolRow(canvas, left, top, 5, 5, 5);
		
		// The first box sits right after the first band's three icons and runs from the first
		// row's top to the bottom of the view.
		left += 3 * unit;
		top = unit;
		RectF boxR = new RectF(left, top, left + col1Width, viewHeight);
		insetRect(boxR);
		paint.setColor(firstBoxColor);
		canvas.drawRoundRect(boxR, cornerX, cornerY, paint);
		paint.setColor(Color.WHITE);
		drawLabel(canvas, left, top, col1Width, "3000");
		top += unit;
		drawLabel(canvas, left, top, col1Width, "2000");
		top += unit;
		drawLabel(canvas, left, top, col1Width, "1500");
		top += unit;
		drawLabel(canvas, left, top, col1Width, "1000");
		top += unit;
		drawLabel(canvas, left, top, col1Width, "50");
		top += unit;
		drawLabel(canvas, left, top, col1Width, "40");
		
		// Skips the second band's icon slot, 3 * unit wide, to reach the second box. Its icons are
		// drawn later at leftMargin + 3 * unit + col1Width.
		left += 3 * unit + col1Width;
		top = unit;
		boxR = new RectF(left, top, left + col2Width, viewHeight);
		insetRect(boxR);
		paint.setColor(secondBoxColor);
		canvas.drawRoundRect(boxR, cornerX, cornerY, paint);
		paint.setColor(Color.WHITE);
		drawLabel(canvas, left, top, col2Width, "30");
		top += unit;
		drawLabel(canvas, left, top, col2Width, "25");
		top += unit;
		drawLabel(canvas, left, top, col2Width, "20");
		top += unit;
		drawLabel(canvas, left, top, col2Width, "20");
		top += unit;
		drawLabel(canvas, left, top, col2Width, "16");
		top += unit;
		drawLabel(canvas, left, top, col2Width, "12");
		
		left += 3 * unit + col2Width;
		top = unit;
		boxR = new RectF(left, top, left + col3Width, viewHeight);
		insetRect(boxR);
		paint.setColor(thirdBoxColor);
		canvas.drawRoundRect(boxR, cornerX, cornerY, paint);
		paint.setColor(Color.WHITE);
		drawLabel(canvas, left, top, col3Width, "10");
		top += unit;
		drawLabel(canvas, left, top, col3Width, "8");
		top += unit;
		drawLabel(canvas, left, top, col3Width, "5");
		top += unit;
		drawLabel(canvas, left, top, col3Width, "4");
		top += unit;
		drawLabel(canvas, left, top, col3Width, "3");
		top += unit;
		drawLabel(canvas, left, top, col3Width, "2");
		
		// Icons for the second and third bands are drawn after all three boxes, into the 3 * unit
		// gaps left before the second and third boxes.
		left = leftMargin + 3 * unit + col1Width;
		top = unit;
		drawSymbolRow(canvas, left, top, 6, 6, 6);
		top += unit;
		drawSymbolRow(canvas, left, top, 7, 7, 7);
		top += unit;
		drawSymbolRow(canvas, left, top, 13, 3, 0);
		top += unit;
		drawSymbolRow(canvas, left, top, 8, 8, 8);
		top += unit;
		drawSymbolRow(canvas, left, top, 13, 3, 1);
		top += unit;
		drawSymbolRow(canvas, left, top, 13, 3, 2);

		left = leftMargin + 6 * unit + col1Width + col2Width;
		top = unit;	
		drawSymbolRow(canvas, left, top, 9, 9, 9);
		top += unit;
		// Rows mix symbol images with multiplier images. Indices 0 to 3 are x5 down to x2, so the
		// row 14, 15, 0 shows any_v2, one_v2, x5.
		drawSymbolRow(canvas, left, top, 12, 12, 3);
		top += unit;
		drawSymbolRow(canvas, left, top, 14, 15, 0);
		top += unit;
		drawSymbolRow(canvas, left, top, 14, 15, 1);
		top += unit;
		drawSymbolRow(canvas, left, top, 14, 15, 2);
		top += unit;
		drawSymbolRow(canvas, left, top, 14, 15, 3);

		// draw row separator lines
		top = 0;
		// Six lines at unit through 6 * unit: the first closes the title band, and the rest divide
		// the six chart rows.
		for (int i = 0; i < 6; i++) {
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
		symbols[0] = BitmapFactory.decodeResource(resource, R.drawable.x5);
		symbols[1] = BitmapFactory.decodeResource(resource, R.drawable.x4);
		symbols[2] = BitmapFactory.decodeResource(resource, R.drawable.x3);
		symbols[3] = BitmapFactory.decodeResource(resource, R.drawable.x2);
		symbols[4] = BitmapFactory.decodeResource(resource, R.drawable.red_seven);
		symbols[5] = BitmapFactory.decodeResource(resource, R.drawable.blue7bar);
		symbols[6] = BitmapFactory.decodeResource(resource, R.drawable.triple_bar);
		symbols[7] = BitmapFactory.decodeResource(resource, R.drawable.any7);
		symbols[8] = BitmapFactory.decodeResource(resource, R.drawable.double_bar);
		symbols[9] = BitmapFactory.decodeResource(resource, R.drawable.one_bar);
		symbols[10] = BitmapFactory.decodeResource(resource, R.drawable.cherry);
		symbols[11] = BitmapFactory.decodeResource(resource, R.drawable.any_bar);
		symbols[12] = BitmapFactory.decodeResource(resource, R.drawable.any_two);
		symbols[13] = BitmapFactory.decodeResource(resource, R.drawable.any_one);
		symbols[14] = BitmapFactory.decodeResource(resource, R.drawable.any_v2);
		symbols[15] = BitmapFactory.decodeResource(resource, R.drawable.one_v2);
		// unit is 14.3% of the height, so the title band plus six rows take 7 * 0.143 = 1.001 of
		// it.
		unit = h * 0.143f;
		col1Width = unit * 2.2f;
		col2Width = unit * 1.5f;
		col3Width = unit * 1.5f;
		leftMargin = w * 0.1f;
		// Centres the nine icon columns and three boxes. For h = 350 and w = 900, unit is 50.05
		// and 9 * unit is 450.45; the boxes sum to 260.26, giving (900 - 450.45 - 260.26) / 2 =
		// 94.645.
		leftMargin = (viewWidth - 9 * unit - (col1Width + col2Width + col3Width)) / 2;
		paint.setTextSize(0.091f * h);

		Rect bounds = new Rect();
		paint.getTextBounds("Ag", 0, 1, bounds);
		textHeight = bounds.height();
		// Half the vertical space the text leaves in a row, used for drawLabel's baseline.
		textOffset = (unit - textHeight) / 2;
		// Each slot from 0 to 15 is decoded above, and this loop scales it to a unit square.
		for(int i = 0; i < symbols.length; i++ )
		{
			symbols[i] = Bitmap.createScaledBitmap(symbols[i], (int)unit, (int)unit, true);
		}

		// Corner radii are a fifth of a unit, for example 10.01 when unit is 50.05.
		cornerX = 0.2f * unit;
		cornerY = 0.2f * unit;
		this.bounds = new RectF(0, 0, viewWidth, viewHeight);
		super.onSizeChanged(w, h, oldw, oldh);		
	}
}
