package com.evnovo.csn.jackpot;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.evnovo.sprites.drawable.SpriteDrawable;

/**
 * One jackpot box: rect spans its width and height from the origin, and text is the seven-digit
 * value shown.
 */
public final class JackpotSlot {
	
	int width;
	int height;
	int color=0xff4d3c33;
	String text = "0000000";
	
	SpriteDrawable sprite;
	
	RectF rect;
	Paint paint;
	
	public JackpotSlot(int width, int height) {
		this.width = width;
		this.height = height;
		
		rect = new RectF(0, 0, this.width, this.height);
		
		// JPView.onDraw overrides the colour and text size before each draw.
		Typeface typeFace = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
		paint = new Paint();
		paint.setTypeface(typeFace);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Align.CENTER);
		paint.setAntiAlias(true);
	}
}
