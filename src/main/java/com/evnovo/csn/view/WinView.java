/*
 * Draws one string in white, centred horizontally, with its baseline at 90% of the view height and
 * in the asset font at 40% of the height. onSizeChanged sets up the paint, so it must run before
 * drawing; it also measures a single "8" into textHeight and textWidth. setText stores the text
 * and requests a redraw through postInvalidate.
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

public class WinView extends View {
	
	private String text = "0";
	
	Paint paint = new Paint();

	float textHeight;
	float textWidth;
	
	public WinView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WinView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WinView(Context context) {
		super(context);
	}
	
	public final void setText(String text) {
		this.text = text;
		postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		float x = getHeight() * 0.9f;
		float y = getWidth() * 0.5f;
		canvas.drawText(text, y, x, paint);
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		paint.setAntiAlias(true);
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(),	"fonts/" + "devroye_" + ".ttf");
		paint.setTypeface(tf);
		paint.setTextAlign(Align.CENTER);
		paint.setColor(Color.WHITE);
		
		// e.g. h = 80 gives 32 px text on a baseline at 72.
		float textSize = h * 0.4f;
		paint.setTextSize(textSize);
		
		Rect temp = new Rect();
	    paint.getTextBounds("8", 0, "8".length(), temp);
	    textHeight = temp.height();
	    textWidth = temp.width();
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
