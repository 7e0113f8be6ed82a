/*
 * Holds the width and height of the fitted main slots layout box.
 */
package com.evnovo.csn.view;

final class Dimensions {
    final SlotsView slots;
    float width;
    float height;

    public Dimensions(SlotsView slots, float w, float h) {
        this.slots = slots;

        width = w;
        height = h;
    }

}
