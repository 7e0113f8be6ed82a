package com.evnovo.csn;

/**
 * One win line: its row on each reel, colour, number, winning run length and shown payout.
 */
public final class SpinState {
    public int color;
    public int lineIndex;
    public int[] rows;

    public int winCount = 0;
    public String displayValue = "0";
}
