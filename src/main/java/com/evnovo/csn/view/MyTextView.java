/*
 * Draws a numeric string one character at a time, right-aligned to the view's horizontal centre,
 * with a comma before every group of three counted from the right. onSizeChanged derives the
 * layout from the size: centerX is half the width and the baseline sits at 90% of the height. The
 * text size is 65% of the baseline, and charWidth, the measured width of "8", is the fixed step
 * per character. setText stores the string and requests a redraw.
 */
package com.evnovo.csn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class MyTextView extends View {
	
	public static float DEFAULT_ANGLE = -45.0f; 
	
	private String text = "0";
	
	Paint paint = new Paint();

	float textHeight;
	float centerX;
	float baselineY;
	float charWidth;
	
	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTextView(Context context) {
		super(context);
	}
	
	public final void setText(String text) {
		this.text = text;
		postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		// All drawing is shifted by 5% of the width and 5% of the height.
		canvas.translate(0.05f * (float) getWidth(), 0.05f * (float) getHeight());
		
		float maxWidth = (centerX - charWidth * 2) / charWidth;
		Math.round(maxWidth);
		
		// Raises the baseline by half the gap between it and the digit height.
		float y = baselineY - (baselineY - textHeight) * 0.5f ;
		
		int max = text.length();
		
		paint.setColor(Color.WHITE);
		
		// digits are drawn right to left, ending at the center, with a comma before every third one
		float x2 = centerX;
		// max counts down, so index counts from the right: for "1234567", 7 is drawn first, and
		// commas are drawn at index 3 and 6, giving 1,234,567 ending at centerX.
		while (max > 0) {
			int index = text.length() - max;
			
			if (index > 0) {
				if ((index) % 3 == 0 ) {
					x2 = x2 - charWidth;
					canvas.drawText(",", x2, y, paint);
				}
			}
			
			x2 = x2 - charWidth;
			canvas.drawText(text.charAt(max-1) + "", x2, y, paint);
			
			max--;
		}
		
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = 0.5f * w;
		baselineY = 0.9f * h;
		
		float textSize = baselineY * 0.65f;
		
		
		paint.setAntiAlias(true);
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(),	"fonts/" + "devroye_" + ".ttf");
		paint.setTypeface(tf);
		paint.setTextAlign(Align.CENTER);
		paint.setTextSize(textSize);
		
		Rect temp = new Rect();
	    paint.getTextBounds("8", 0, "8".length(), temp);
	    textHeight = temp.height();
	    charWidth = temp.width();
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
