/*
 * Non-view scene for a spin. The constructor scales its bitmaps to the given size, starts a
 * RotateThread that turns matrix for 30 s, and creates a Reel whose counter text draw paints. draw
 * layers the rotating glow, the centred image and the counter text onto a canvas the caller
 * supplies.
 */
package com.evnovo.libb.spin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.evnovo.libb.DrawableIds;

import java.util.Random;

public final class SpinScene {

	Context context;

	Paint paint = new Paint();

	Bitmap glow;

	Bitmap glowSmall;

	Bitmap centerImage;

	float offsetX;
	float offsetY;

	int width;
	int height;

	int currentIndex;
	int maxValue;

	int backgroundColor = 0x70010101;
	int accentColor = 0x558CFCCE;
	int highlightColor = 0x77CF7BD9;
	int shadowColor = 0x77C629DA;

	float angle;

	RectF bounds;

	Random random = new Random();

	Matrix matrix = new Matrix();

	Reel spinner;

	float speed;
	boolean running = false;

	public SpinScene(Context ctx, int w, int h, int max) {
		context = ctx;
		currentIndex = 0;
		maxValue = max;

		paint.setAntiAlias(true);
	    Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
	    paint.setTypeface(tf);
	    paint.setColor(Color.WHITE);
	    paint.setTextAlign(Paint.Align.CENTER);
    	paint.setAntiAlias(true);

		width = w;
		height = h;

		Resources res = context.getResources();
		glow = BitmapFactory.decodeResource(res, DrawableIds.light);
		// The glow is a square twice the scene height on each side, e.g. 600 px for height 300;
		// RotateThread reads it at once, so it must be loaded before that thread starts.
		glow = Bitmap.createScaledBitmap(glow, height * 2, height * 2, true);

		glowSmall = BitmapFactory.decodeResource(res, DrawableIds.light);
		glowSmall = Bitmap.createScaledBitmap(glowSmall, (int) (width * 0.5f), (int) (width * 0.5f), true);

		centerImage = BitmapFactory.decodeResource(res, DrawableIds.awsome_1);
		float ww = width * 0.5f;
		// Half the width with the aspect ratio kept: width 400 and a 100 by 50 source give 200 by
		// 100.
		float hh = (ww * centerImage.getHeight()) / centerImage.getWidth();
		centerImage = Bitmap.createScaledBitmap(centerImage, (int) ww, (int) hh, true);

		float lineHeight = h * 0.143f;
		paint.setTextSize(h * 0.091f);
		Rect textsize = new Rect();
		paint.getTextBounds("Ag", 0, 1, textsize);

		offsetX = lineHeight * 0.5f;
		offsetY = lineHeight * 0.5f;

		bounds = new RectF(0, 0, width, height);

		// spinner is created after this thread starts, so draw must not run until the constructor
		// returns.
		new RotateThread(this).start();

		spinner = new Reel(currentIndex, maxValue);
	}

	public final void draw(Canvas canvas) {

		paint.setColor(backgroundColor);

		canvas.drawBitmap(glow, matrix, null);

		float offsetX = (width - centerImage.getWidth()) * 0.5f;
		float offsetY = (height - centerImage.getHeight()) * 0.5f;
		canvas.drawBitmap(centerImage, offsetX, offsetY, null);


		paint.setColor(accentColor);

		paint.setColor(accentColor);

		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(width * 0.06f);
		// Counter text is centred at 70% of the height, with a size of 6% of the width.
		canvas.drawText(spinner.counter.text, width * 0.5f, height * 0.7f, paint);
	}

}
