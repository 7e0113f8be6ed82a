/*
 * A mutable width and height pair in floats, used for layout sizes.
 */
package com.evnovo.csn;

public final class Size {
    float width;
    float height;

	public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
