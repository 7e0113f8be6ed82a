/*
 * An animated sprite cut from one sheet bitmap: frames are equal tiles laid out row by row from
 * column 0 of a starting sheet row. draw shows the current frame and then advances a counter that
 * wraps at frameCount, so each call steps the animation; drawFrame draws a chosen frame and leaves
 * that counter alone.
 */
package com.evnovo.sprites.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class TiledSprite implements SpriteDrawable {
    Bitmap bitmap;
    Paint paint;

    int startColumn;
    int startRow;
    int columns;
    int tileWidth;
    int tileHeight;
    int frameCount;

    int tileCount;
    int frameIndex;

    public TiledSprite(Bitmap bitmap, int startRow, int tileCount, int tileCountPerRow, int tileWidth, int tileHeight, int frameCount) {
        paint = new Paint();

        this.bitmap = bitmap;
        this.tileCount = tileCount;
        this.columns = tileCountPerRow;
        this.startRow = startRow;
        this.startColumn = 0;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.frameCount = frameCount;
    }

    /**
     * Maps a frame index to its source rectangle: with 4 columns, 64-pixel tiles and startRow 2,
     * index 5 is column 1, row 3, giving left 64, top 192, right 128, bottom 256.
     */
    private Rect tileRect(int index) {
        int columnIndex = index % columns;
        int rowIndex = index / columns;

        int col = columnIndex + startColumn;
        int row = rowIndex + startRow;

        int left = col * tileWidth;
        int top = row * tileHeight;
        int right = left + tileWidth;
        int bottom = top + tileHeight;

        return new Rect(left, top, right, bottom);
    }

    @Override
    public final int getFrameCount() {
        return frameCount;
    }

    @Override
    public final void draw(Canvas canvas, float x, float y) {
        Rect src = tileRect(frameIndex);
        // The counter wraps to 0 after frameCount - 1, so with frameCount 3 the frames go 0, 1, 2,
        // 0; with frameCount 0 it stays at 0.
        frameIndex++;
        if (frameIndex >= frameCount) {
            frameIndex = 0;
        }

        // The tile is drawn unscaled at its own size, with its top-left corner at the given point.
        RectF dst = new RectF(x, y, x + tileWidth, y + tileHeight);
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    @Override
    public final void drawFrame(Canvas canvas, float x, float y, int frameIndex) {
        Rect src = tileRect(frameIndex);

        RectF dst = new RectF(x, y, x + tileWidth, y + tileHeight);
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    @Override
    public final int getWidth() {
        return tileWidth;
    }

    @Override
    public final int getHeight() {
        return tileHeight;
    }
}
