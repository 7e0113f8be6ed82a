package com.evnovo.csn;

/**
 * The result of evaluating one line: its pay, the winning symbol and run length, and the mode
 * (MODE_NUDGE for a scatter run paying free spins). The MODE values are plain ints compared by
 * value.
 */
public final class ReelState {
    public static int MODE_NONE=0;
    public static int MODE_HOLD=1;
    public static int MODE_NUDGE=2;

    public int[] reelStops;

    public float pay;
    public int mode;
    public int symbol;
    public int count;

}
