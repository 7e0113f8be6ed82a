/*
 * A single, still bitmap behind the SpriteDrawable interface: it reports zero frames, draws the
 * whole bitmap at the given top-left point whatever frame is asked for, and takes its size from
 * the bitmap.
 */
package com.evnovo.sprites.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapSprite implements SpriteDrawable {
    Bitmap bitmap;

    public BitmapSprite(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final int getFrameCount() {
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    @Override
    public final void drawFrame(Canvas canvas, float x, float y, int frameIndex) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    @Override
    public final int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public final int getHeight() {
        return bitmap.getHeight();
    }
}
