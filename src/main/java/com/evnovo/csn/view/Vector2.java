/*
 * An x, y pair of floats kept with its owning SlotsView2.
 */
package com.evnovo.csn.view;

final class Vector2 {

	final SlotsView2 owner;
	
	float x;
	float y;
	
	public Vector2(SlotsView2 owner, float x, float y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}
}
