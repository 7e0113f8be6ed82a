/*
 * Custom view for the prize wheel. It draws a translucent background, then the rotating wheel7
 * layer using matrix, then a fixed frame bitmap that BlinkThread can switch between two versions.
 * onSizeChanged fits a square wheel into the view and loads the three scaled bitmaps, so onDraw
 * needs it to have run first. startSpin stores a listener and launches WheelSpinThread, which
 * drives rotation and reports a prize from prizes.
 */
package com.evnovo.csn.view;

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

import com.evnovo.csn.R;

import java.util.Random;

public final class WheelView extends View {

    /**
     * Set by startSpin. WheelSpinThread calls it with the won prize amount.
     */
    WheelListener wheelListener;

    /**
     * wheelOverlay is the rotating layer. wheelBitmap and wheelBitmapN are fixed layers drawn over
     * it, chosen by the blinker's visible flag.
     */
    Bitmap wheelBitmap, wheelOverlay, wheelBitmapN;
    RectF wheelBounds, fullBounds;

    /**
     * Degrees accumulated by WheelSpinThread, reduced modulo 360 when the wheel stops.
     */
    float rotation;
    float marginX, marginY;
    int viewWidth, viewHeight;

    Paint paint = new Paint();

    /**
     * Colours are ARGB with partial alpha. bgColor fills the whole view behind the wheel.
     */
    int bgColor = 0x70010101;
    int textColor = 0x558CFCCE;
    int accentColor = 0x77CF7BD9;
    int highlightColor = 0x77C629DA;
    float	degreesPerSlot;

    Random random = new Random();
    Matrix matrix = new Matrix();

    /**
     * prizes holds one amount per slot, 22 entries in slot order. WheelSpinThread wraps the slot
     * index with a literal 22.
     */
    int slotCount = 22;
    int[] prizes = {
            1000, 40, 100, 50, 200, 20, 400, 25, 100, 75, 60, 30, 500, 50, 100,
            40, 250, 75, 125, 30, 150, 25
    };

    boolean spinning = false;

    /**
     * When set, onDraw picks the frame bitmap from the blinker's visible flag. startSpin asks it
     * to stop before spinning.
     */
    BlinkThread blinker;


    public WheelView(Context context) {
        super(context);

        paint.setAntiAlias(true);
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "fonts/comicbd.ttf");
        paint.setTypeface(tf);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Ignored while a spin is running. Otherwise it stores the listener, stops any blinking and
     * starts a new spin thread.
     */
    public final void startSpin(WheelListener listener) {
        if (!spinning) {

            wheelListener = listener;

            if (blinker != null) {
                blinker.stopped = true ;
            }
            new WheelSpinThread(this).start();
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {

        // The drawing order is background, then the rotated overlay, then the fixed frame on top.
        paint.setColor(bgColor);
        canvas.drawRect(fullBounds, paint);

        canvas.drawBitmap(wheelOverlay, matrix, null);

        if (blinker != null) {
            if (blinker.visible ) {
                canvas.drawBitmap(wheelBitmapN, wheelBounds.left, wheelBounds.top, null);
            }
            else {
                canvas.drawBitmap(wheelBitmap, wheelBounds.left, wheelBounds.top, null);
            }
        }
        else {
            canvas.drawBitmap(wheelBitmap, wheelBounds.left, wheelBounds.top, null);
        }

        paint.setColor(textColor);

        paint.setColor(textColor);

        super.onDraw(canvas);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldW, int oldH) {

        float ratio = 1.0f;
        float width;
        float height;
        float left;
        float top;

        viewWidth = w;
        viewHeight = h;

        // Square fit with ratio 1, so the side is the smaller of w and h and the square is
        // centred. For 800x600 the wheel is 600x600 at left 100, top 0.
        if (w / (float) h < ratio) {
            width = w / ratio;
        }
        else {
            width = h / ratio;
        }

        height = width * ratio;

        left = (w - width) * 0.5f;
        top = (h - height) * 0.5f;

        wheelBounds = new RectF(left, top,
                left + width, top + height);

        // All three bitmaps are decoded again on every size change and scaled to the square.
        Resources resources = getContext().getResources();
        wheelBitmap = BitmapFactory.decodeResource(resources, R.drawable.wheel_bg);
        wheelOverlay = BitmapFactory.decodeResource(resources, R.drawable.wheel7);
        wheelBitmapN = BitmapFactory.decodeResource(resources, R.drawable.wheel_bg_n);


        wheelBitmap = Bitmap.createScaledBitmap(wheelBitmap, (int) wheelBounds.width(),
                (int)wheelBounds.height(), true);

        wheelOverlay = Bitmap.createScaledBitmap(wheelOverlay, (int)wheelBounds.width(),
                (int)wheelBounds.height(), true);

        wheelBitmapN = Bitmap.createScaledBitmap(wheelBitmapN, (int)wheelBounds.width(),
                (int)wheelBounds.height(), true);

        // Text size and margins scale with view height. For h 600 the text is 54.6 and marginX and
        // marginY are 42.9.
        float itemHeight = h * 0.143f;
        float textSize = h * 0.091f;

        paint.setTextSize(textSize);

        Rect bounds = new Rect();
        paint.getTextBounds("Ag", 0, 1, bounds);

        marginX = itemHeight * 0.5f;
        marginY = itemHeight * 0.5f;

        fullBounds = new RectF(0, 0, viewWidth, viewHeight);

        // Until a spin sets the rotation, the matrix just moves the overlay to the wheel's
        // top-left corner.
        matrix.setTranslate(wheelBounds.left, wheelBounds.top);

        super.onSizeChanged(w, h, oldW, oldH);
    }
}
