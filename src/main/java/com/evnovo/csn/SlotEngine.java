package com.evnovo.csn;

/**
 * Game rules: reel contents, stops, evaluation and saved state.
 */
public abstract class SlotEngine {

    public abstract int[] getReelSymbols(int symbols);

    public abstract int getLineCount();

    public abstract int[] getReelStops();

    public abstract ReelState evaluate(int[] stops);

    public abstract int getMaxBet();

    public abstract Object saveState();

    public abstract Object loadState();
}
