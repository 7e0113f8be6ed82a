/*
 * View version of SpinScene. It stores only the counter range at construction; it loads its
 * bitmaps, starts a SpinThread and creates a Reel in onSizeChanged. onDraw paints a translucent
 * backdrop, the glow through matrix, the centred image and the counter text. It relies on
 * onSizeChanged having set bounds, glow, centerImage and spinner first.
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
import android.view.View;

import com.evnovo.libb.DrawableIds;

import java.util.Random;

public final class SpinView extends View {

	Paint paint = new Paint();

	Bitmap glow;

	Bitmap glowSmall;

	Bitmap centerImage;

	float offsetX;
	float offsetY;

	int width;
	int height;

	int startValue;
	int endValue;

	int backgroundColor = 0x70010101;
	int accentColor = 0x558CFCCE;
	int highlightColor = 0x77CF7BD9;
	int shadowColor = 0x77C629DA;

	float pivotX;
	float pivotY;

	RectF bounds;

	Random random = new Random();

	Matrix matrix = new Matrix();

	Reel spinner;

	boolean started = false;

	public SpinView(Context context, int start, int end) {
		super(context);

		startValue = start;
		endValue = end;

		paint.setAntiAlias(true);
	    Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
	    paint.setTypeface(tf);
	    paint.setColor(Color.WHITE);
	    paint.setTextAlign(Paint.Align.CENTER);
    	paint.setAntiAlias(true);
	}

	@Override
	protected final void onDraw(Canvas canvas) {

		paint.setColor(backgroundColor);
		// bounds covers the whole view, so the backdrop fills it before the other layers are
		// drawn.
		canvas.drawRect(bounds, paint);

		canvas.drawBitmap(glow, matrix, null);

		float offsetX = (width - centerImage.getWidth()) * 0.5f;
		float offsetY = (height - centerImage.getHeight()) * 0.5f;
		canvas.drawBitmap(centerImage, offsetX, offsetY, null);


		paint.setColor(accentColor);

		paint.setColor(accentColor);

		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(width * 0.06f);
		canvas.drawText(spinner.counter.text, width * 0.5f, height * 0.7f, paint);

		super.onDraw(canvas);
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;

		Resources res = getContext().getResources();
		glow = BitmapFactory.decodeResource(res, DrawableIds.light);
		// Each size change decodes the bitmaps again and scales the glow to twice the height on
		// each side.
		glow = Bitmap.createScaledBitmap(glow, height * 2, height * 2, true);

		glowSmall = BitmapFactory.decodeResource(res, DrawableIds.light);
		glowSmall = Bitmap.createScaledBitmap(glowSmall, (int) (width * 0.5f), (int) (width * 0.5f), true);

		centerImage = BitmapFactory.decodeResource(res, DrawableIds.awsome_1);
		float ww = width * 0.5f;
		// Half the width with the source aspect kept: a 400 px view and a 100 by 50 image give 200
		// by 100.
		float hh = (ww * centerImage.getHeight()) / centerImage.getWidth();
		centerImage = Bitmap.createScaledBitmap(centerImage, (int) ww, (int) hh, true);

		// lineHeight is 14.3% of the height and both offsets are half of it, e.g. a height of 300
		// gives 42.9 and about 21.45.
		float lineHeight = h * 0.143f;
		paint.setTextSize(h * 0.091f);
		Rect textsize = new Rect();
		paint.getTextBounds("Ag", 0, 1, textsize);

		offsetX = lineHeight * 0.5f;
		offsetY = lineHeight * 0.5f;

		bounds = new RectF(0, 0, width, height);

		// start thread
		new SpinThread(this).start();

		// create spinner
		spinner = new Reel(startValue, endValue);

		// Each size change starts another SpinThread and replaces spinner with a fresh Reel, so
		// the count restarts from startValue.
		super.onSizeChanged(w, h, oldw, oldh);
	}

}
