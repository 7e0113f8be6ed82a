/*
 * Keeps the index of the top visible row on the strip and refills the three visible rows after
 * every move. Rows wrap past the end of the strip, so the strip must not be empty.
 */
package com.evnovo.sm;

import java.util.Random;

/**
 * One reel: a strip of symbol numbers and the three rows of it that show. SpinThread2 drives
 * offset and spinning; ThreeReelGame sets speed when a reel runs backwards.
 */
public final class Reel {
    /**
     * One generator is shared by all reels.
     */
    private static final Random random = new Random();

    public int[] strip;
    /**
     * The symbol numbers in rows 0, 1 and 2, top to bottom.
     */
    public int[] visibleSymbols = new int[3];
    public float offset;
    public float speed;
    public int delay;
    public boolean spinning;

    /**
     * Index of the strip symbol in row 0.
     */
    private int position;

    public Reel(int[] strip, int reelIndex) {
        this.strip = strip;
        // Reels built from the same strip start at different places.
        advance(reelIndex);
    }

    /**
     * A spin starts: the reel goes to a random place on its strip.
     */
    public final void reset() {
        offset = 0;
        speed = 0;
        // The jump is added to the current place, so any place on the strip can be reached.
        advance(random.nextInt(strip.length));
    }

    /**
     * Moves n places along the strip, so the bottom row's symbol comes into the middle row.
     */
    public final void advance(int n) {
        // With a strip of 10 at position 8, advance(3) gives 1 and rows strip[1], strip[2],
        // strip[3]; at position 9 the rows are strip[9], strip[0], strip[1].
        position = (position + n) % strip.length;
        for (int row = 0; row < visibleSymbols.length; row++) {
            visibleSymbols[row] = strip[(position + row) % strip.length];
        }
    }
}
