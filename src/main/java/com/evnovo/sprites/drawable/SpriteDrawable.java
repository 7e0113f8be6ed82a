/*
 * Drawing contract shared by single-image and tiled sprites: frame count, drawing at a point,
 * drawing a chosen frame, and size.
 */
package com.evnovo.sprites.drawable;

import android.graphics.Canvas;

public interface SpriteDrawable {
    public abstract int getFrameCount();

    public abstract void draw(Canvas canvas, float x, float y);

    public abstract void drawFrame(Canvas canvas, float x, float y, int frameIndex);

    public abstract int getWidth();

    public abstract int getHeight();
}
