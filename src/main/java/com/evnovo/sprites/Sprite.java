package com.evnovo.sprites;

import android.graphics.Canvas;

/**
 * Base for drawable game objects; subclasses supply draw().
 */
public abstract class Sprite {
    private WinCheckListener touchListener;

    public final void setTouchListener(WinCheckListener touchListener) {
        this.touchListener = touchListener;
    }

    public abstract void draw(Canvas canvas);

    /**
     * False when no listener has been set, so this may be called before setTouchListener.
     */
    public final boolean handleTouch() {
        return touchListener != null ? touchListener.onTouch() : false;
    }

}
