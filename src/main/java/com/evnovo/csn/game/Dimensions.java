/*
 * Records the scaled main layout's width and height for GameView's sizing.
 */
package com.evnovo.csn.game;

final class Dimensions {
	final GameView view;

	int width;
	int height;

	public Dimensions(GameView view, int w, int h) {
		this.view = view;

		width = w;
		height = h;
	}
}
