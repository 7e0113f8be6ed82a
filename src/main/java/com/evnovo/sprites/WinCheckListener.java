/*
 * One callback with no arguments; the touch's position is not passed on.
 */
package com.evnovo.sprites;

/**
 * Asked by Sprite.handleTouch when the sprite's surface is touched; true keeps the touch.
 */
public interface WinCheckListener {
    boolean onTouch();
}
