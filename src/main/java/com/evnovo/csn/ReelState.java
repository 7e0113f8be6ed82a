package com.evnovo.csn;

/**
 * Per-reel motion data. The MODE values are plain ints compared by value.
 */
public final class ReelState {
    public static int MODE_NONE=0;
    public static int MODE_HOLD=1;
    public static int MODE_NUDGE=2;

    public int[] reelStops;

    public float speed;
    public int position;
    public int steps;
    public int target;

}
