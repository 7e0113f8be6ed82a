/*
 * A game shown in the menu grid, with its display name and icon; the no-argument constructor
 * leaves both null.
 */
package com.evnovo.csn;

import android.graphics.Bitmap;

public final class GameEntry {

    public String name;
    public Bitmap icon;

    public GameEntry() {
    }

    public GameEntry(String name, Bitmap icon) {
        this.name = name;
        this.icon = icon;
    }
}
