package com.evnovo.sprites;

import android.graphics.Canvas;

/**
 * Base for drawable game objects; subclasses supply draw().
 */
public abstract class Sprite {
    private WinCheckListener drawable;

    public final void setDrawable(WinCheckListener drawable) {
        this.drawable = drawable;
    }

    public abstract void draw(Canvas canvas);

    /**
     * False when no listener has been set, so this may be called before setDrawable.
     */
    public final boolean hasFrames() {
        return drawable != null ? drawable.isActive() : false;
    }

}
